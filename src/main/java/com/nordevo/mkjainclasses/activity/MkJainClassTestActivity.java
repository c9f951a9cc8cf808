/*
 * Lists the class tests of the signed-in student's class and lets the user download each test's
 * question paper or key solution through the system DownloadManager. onCreate reads the stored
 * student record from the "PREFS" preferences to get the user and class ids, builds the list, then
 * passes the launch intent to handleLaunchIntent. That method either sends a logged-out user to
 * login selection or makes the account named in the intent extras the active one, then calls
 * loadClassTests. The loadClassTests callback fills classTests and the adapter. Row clicks come
 * back through onItemClick, which reads classTests by position.
 */
package com.nordevo.mkjainclasses.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.MkJainClassTestAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.classTestData.ClassTestDataResponse;
import com.nordevo.mkjainclasses.model.classTestData.ClassTests;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.Utils;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the adapter's ClickListener, so download buttons in each row are handled by
 * onItemClick here.
 */
public class MkJainClassTestActivity extends BaseActivity implements MkJainClassTestAdapter.ClickListener {

    CoordinatorLayout coordinatorLayout;
    ImageView backButton;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    SharedPreferences prefs;
    /**
     * Starts as the id in the stored student record and may be replaced by the "user_id" intent
     * extra in handleLaunchIntent.
     */
    int userId;
    /**
     * Set in onCreate from the stored student record, then in handleLaunchIntent from the record
     * of the active account, and sent as the class id in the request for tests.
     */
    int classId;
    MkJainClassTestAdapter adapter;
    ClassTestDataResponse response;
    /**
     * Null until a successful response arrives, and the source of the row data for downloads.
     */
    List<ClassTests> classTests;
    RelativeLayout emptyView;
    PermissionsChecker permissionsChecker;
    /**
     * Taken again at each download click, so every download file name built from it carries its
     * own click time.
     */
    Calendar calendar;
    /**
     * Download buttons need only write access to external storage, because files are saved in the
     * public Downloads folder.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_tests);
        // onItemClick takes the Calendar again at each click and builds file names from it.
        calendar = Calendar.getInstance();

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        progressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String json = prefs.getString("student_data", "{}");
        // The student record is stored as a JSON string and parsed with Gson into Details to read
        // the ids.
        Details details = new Gson().fromJson(json, Details.class);
        userId = details.getUserID();
        classId = details.getClass_id();

        recyclerView = (RecyclerView) findViewById(R.id.classestests_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        emptyView = findViewById(R.id.empty_view);
        // Hidden at start and shown only when loading fails or the server reports no success.
        emptyView.setVisibility(View.GONE);

        // Runs after the views and ids are set, because handleLaunchIntent may show a snackbar on
        // coordinatorLayout and loads tests with classId.
        handleLaunchIntent(getIntent().getData(), getIntent());
        permissionsChecker = new PermissionsChecker(this);

    }

    /**
     * Shows the progress bar and starts an asynchronous Retrofit call; the list, adapter and
     * classTests are set only inside the callback.
     */
    public void loadClassTests(int classId) {
        progressBar.setVisibility(View.VISIBLE);
        Call<ClassTestDataResponse> classesCall = RestClient.getApiService().getClassTestsForClass(classId);
        classesCall.enqueue(new Callback<ClassTestDataResponse>() {
            @Override
            public void onResponse(Call<ClassTestDataResponse> call, Response<ClassTestDataResponse> responseObject) {
                if (responseObject.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    response = responseObject.body();
                    // A body whose success flag is false is treated the same as an HTTP error and
                    // shows the empty view.
                    if (response.getSuccess()) {
                        classTests = response.getClasstests();
                        // A new adapter is built on each successful load, with this activity as
                        // its click listener.
                        adapter = new MkJainClassTestAdapter(MkJainClassTestActivity.this, classTests);
                        adapter.setClickListener(MkJainClassTestActivity.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClassTestDataResponse> call, Throwable t) {
                // Network or parsing failure hides both the spinner and the list, so only the
                // empty view is left.
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The order of checks is login first, then connectivity, then the account switch, and finally
     * the load; offline users get only a snackbar and no request.
     */
    private void handleLaunchIntent(Uri uri, Intent intent) {
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(this).isOnline()) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Without this extra, userId keeps the value from the stored record and is
                    // still compared against the saved accounts below.
                    if (bundle.containsKey("user_id")) {
                        userId = bundle.getInt("user_id");
                    }
                    // Make the account passed in the intent the active one
                    if (userId == Utils.getUserIdFirst(this)) {
                        userId = Utils.getUserIdFirst(this);
                        String userData = Utils.getStudentDataFirst(this);
                        Utils.getPreferences(this)
                                .edit()
                                .putInt("user_id", userId)
                                .putString("student_data", userData)
                                .apply();
                    } else if (userId == Utils.getUserIdSecond(this)) {
                        userId = Utils.getUserIdSecond(this);
                        String userData = Utils.getStudentDataSecond(this);
                        Utils.getPreferences(this)
                                .edit()
                                .putInt("user_id", userId)
                                .putString("student_data", userData)
                                .apply();
                    } else if (userId == Utils.getUserIdThird(this)) {
                        userId = Utils.getUserIdThird(this);
                        String userData = Utils.getStudentDataThird(this);
                        Utils.getPreferences(this)
                                .edit()
                                .putInt("user_id", userId)
                                .putString("student_data", userData)
                                .apply();
                    }
                    classId = new Gson().fromJson(prefs.getString("student_data", ""), Details.class).getClass_id();
                }
                loadClassTests(classId);
            } else {
                UIUtils.showSnackBar(this, coordinatorLayout, R.string.no_internet_access, R.string.alert);
            }
        } else {
            // The launch URI, if any, is stored with Utils.setSavedValue before the user is sent
            // to login selection in a new task.
            if (uri != null) {
                Utils.setSavedValue(uri.toString());
            }
            NavigationManager.startActivityInNewTask(this, LoginSelectionActivity.class);
        }
    }

    /**
     * Starts the permission screen with request code 0.
     */
    private void requestStoragePermissions(String[] permissions) {
        PermissionsActivity.startActivityForResult(this, 0, permissions);
    }


    /**
     * Both download buttons follow the same steps: check the permission, build the URL from
     * baseUrl and a path from the row, then queue a download.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        String fileUrl = "";
        String extension = "";
        calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.txtDownloadQuesPaper:
                // With the permission missing, this click only asks for it and nothing is
                // downloaded; the user must tap again after granting it.
                if (permissionsChecker.lacksAnyPermission(storagePermissions)) {
                    requestStoragePermissions(storagePermissions);
                } else {
                    fileUrl = baseUrl + classTests
                            .get(position).getQuestionPaperPdf();
                    // The extension is everything from the last dot, so a path ending
                    // "uploads/q1.pdf" gives ".pdf" and a file named "ClassTest" plus the click's
                    // millis plus ".pdf".
                    extension = fileUrl.substring(fileUrl.lastIndexOf("."));
                    if (!TextUtils.isEmpty(fileUrl)) {
                        DownloadManager.Request request = new
                                DownloadManager.Request(Uri.parse(fileUrl));
                        // The request lets the media scanner index the file and shows a
                        // notification that stays once the download finishes.
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request
                                .VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The file is saved under the public Downloads folder with the name built
                        // from the click's calendar time and the extension.
                        request.setDestinationInExternalPublicDir(Environment
                                .DIRECTORY_DOWNLOADS, "ClassTest" + calendar.getTimeInMillis() + extension);
                        DownloadManager manager = (DownloadManager) getSystemService(Context
                                .DOWNLOAD_SERVICE);
                        // Queuing hands the transfer to the system service, so it continues even
                        // if this screen closes, and the toast only confirms that it was queued.
                        manager.enqueue(request);
                        Toast.makeText(this,"Downloading File", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.txtDownloadSolution:
                if (permissionsChecker.lacksAnyPermission(storagePermissions)) {
                    requestStoragePermissions(storagePermissions);
                } else {
                    // Same flow as the question paper, but uses the row's key solution path and
                    // gives it the same "ClassTest" name prefix.
                    fileUrl = baseUrl + classTests
                            .get(position).getKeySolutionPdf();
                    extension = fileUrl.substring(fileUrl.lastIndexOf("."));
                    if (!TextUtils.isEmpty(fileUrl)) {
                        DownloadManager.Request request = new
                                DownloadManager.Request(Uri.parse(fileUrl));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request
                                .VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment
                                .DIRECTORY_DOWNLOADS, "ClassTest" + calendar.getTimeInMillis() + extension);
                        DownloadManager manager = (DownloadManager) getSystemService(Context
                                .DOWNLOAD_SERVICE);
                        manager.enqueue(request);
                        Toast.makeText(this,"Downloading File", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
        // Always returns false, whichever view was clicked.
        return false;
    }
}
