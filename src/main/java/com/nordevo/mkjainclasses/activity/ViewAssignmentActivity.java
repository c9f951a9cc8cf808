/*
 * Lists assignments for a student and downloads an assignment's attached file on request. onCreate
 * binds views with ButterKnife and reads the user, role, class and section ids from the stored
 * student JSON. It builds the request map with prepareParams and fetches the list. handleIntent
 * then fetches again when online, first taking the student, class and section ids from a link with
 * the "mkjain" scheme if one opened the screen. Attachment clicks reach onAttachClicked, which
 * either asks for storage permission or hands the file URL to the system DownloadManager.
 * prepareParams reads the id fields, so they must be set before it runs.
 */
package com.nordevo.mkjainclasses.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.ViewAssignmentAdapter;
import com.nordevo.mkjainclasses.model.assignmentlist.AssignmentListResponse;
import com.nordevo.mkjainclasses.model.assignmentlist.Assignments;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ViewAssignmentActivity extends BaseActivity implements ViewAssignmentAdapter.ClickListener {
    ViewAssignmentAdapter adapter;
    RecyclerView assignmentList;
    AssignmentListResponse listResponse;
    int userId;
    int classId;
    int sectionId;
    int roleId;
    Map<String, String> requestParams;
    String listType;
    List<Assignments> assignments;
    PermissionsChecker permissionsChecker;
    /**
     * Checked before each download, because the file is saved to the public Downloads folder.
     */
    private static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    SharedPreferences prefs;
    /**
     * The annotated fields are filled by ButterKnife.bind in onCreate, and must not be used before
     * that call.
     */
    @BindView(R.id.image_view_back_key)
    ImageView imageViewBack;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.image_view_user)
    ImageView img;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appbar;
    @BindView(R.id.activity_view_assignment)
    CoordinatorLayout activityViewAssignment;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Calendar calendar;
    private ProgressDialog progressDialog;
    String fileUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_assignment);
        ButterKnife.bind(this);

        appbar.setVisibility(View.VISIBLE);
        assignmentList = findViewById(R.id.assignment_list);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        permissionsChecker = new PermissionsChecker(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        assignmentList.setLayoutManager(layoutManager);
        textViewHead = findViewById(R.id.textViewHead);
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

        rl = findViewById(R.id.rl);
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String data = prefs.getString("student_data", "");
        Details myDetails = new Gson().fromJson(data, Details.class);
        userId = myDetails.getUserID();
        roleId = myDetails.getRole_id();
        classId = myDetails.getClass_id();
        // These four fields are what prepareParams turns into request values.
        sectionId = myDetails.getSection_id();

        requestParams = new HashMap<>();
        prepareParams();
        fetchAssignments(requestParams);

        calendar = Calendar.getInstance();
        handleIntent(getIntent().getData(), getIntent());
    }

    /**
     * Each call builds a new map from the current fields, turning each id into a string; a userId
     * of 15, for instance, is sent as "15". Callers must use the field afterwards, not a map taken
     * earlier.
     */
    public void prepareParams() {
        requestParams = new HashMap<>();
        listType = "student_wise";
        requestParams.put("registration_id", String.valueOf(userId));
        requestParams.put("master_role_id", String.valueOf(roleId));
        requestParams.put("master_class_id", String.valueOf(classId));
        requestParams.put("master_section_id", String.valueOf(sectionId));
    }

    public void fetchAssignments(Map<String, String> requestParams) {

        RestClient.getApiService().getAssignmentList(requestParams).enqueue(new retrofit2.Callback<AssignmentListResponse>() {

            @Override
            public void onResponse(Call<AssignmentListResponse> call, Response<AssignmentListResponse> response) {
                if (response.isSuccessful()) {
                    listResponse = response.body();
                    // Each successful load builds a fresh adapter over the returned list, and this
                    // activity becomes its click listener.
                    if (listResponse.getSuccess()) {
                        progressBar.setVisibility(View.GONE);
                        assignmentList.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        assignments = listResponse.getAssignments();
                        adapter = new ViewAssignmentAdapter(ViewAssignmentActivity.this, assignments);
                        adapter.setClickListener(ViewAssignmentActivity.this);
                        assignmentList.setAdapter(adapter);
                    } else {
                        // A false success flag shows the rl layout in place of the list.
                        assignmentList.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // An HTTP error status gets the same empty state.
                    assignmentList.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AssignmentListResponse> call, Throwable t) {
                // A network failure also shows rl and stops the progress bar.
                rl.setVisibility(View.VISIBLE);
                assignmentList.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * When offline, this shows only a snackbar and makes no request of its own.
     */
    private void handleIntent(Uri data, Intent intent) {
        if (InternetStatus.getInstance(this).isOnline()) {
            intent.getExtras();
            // Links with the app's scheme carry the student, class and section to show
            if (data != null && data.getScheme().equals("mkjain")) {
                userId = Integer.parseInt(data.getQueryParameter("student_id"));
                classId = Integer.parseInt(data.getQueryParameter("class_id"));
                sectionId = Integer.parseInt(data.getQueryParameter("section_id"));
                prepareParams();
                fetchAssignments(requestParams);
            } else {
                prepareParams();
                fetchAssignments(requestParams);
            }
        } else {
            UIUtils.showSnackBar(this, activityViewAssignment, R.string.no_internet_title, R.string.no_internet_subtitle);
        }
    }

    @Override
    public boolean onAttachClicked(View view, int position) {
        switch (view.getId()) {
            case R.id.rlAttach:
                // Without storage permission, PermissionsActivity is started with request code 0
                // and no download begins, so the user must tap again once permission is granted.
                if (permissionsChecker.lacksAnyPermission(storagePermissions)) {
                    requestPermissions(storagePermissions);
                } else {
                    // The extension runs from the last dot of the full URL, so a file path ending
                    // "notes.pdf" gives ".pdf" for the saved name.
                    fileUrl = baseUrl + assignments.get(position).getAssignmentFile();
                    String fileExtension;
                    fileExtension = fileUrl.substring(fileUrl.lastIndexOf("."));
                    if (!TextUtils.isEmpty(fileUrl)) {
                        Uri source = Uri.parse(fileUrl);
                        DownloadManager.Request request = new DownloadManager.Request(source);
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The saved name is "MkJain", then the calendar's millisecond value, then
                        // the extension, placed in the public Downloads directory.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MkJain" + calendar.getTimeInMillis() + fileExtension);
                        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        // The system service performs the download and shows a notification when
                        // it completes.
                        downloadManager.enqueue(request);
                        Toast.makeText(this, "Downloading File", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
        return false;
    }

    private void requestPermissions(String[] permissions) {
        PermissionsActivity.startActivityForResult(this, 0, permissions);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading file. Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(true);
                progressDialog.show();
                return progressDialog;
            default:
                return null;
        }
    }

}
