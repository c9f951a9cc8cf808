/*
 * Lists the signed-in user's assignments and downloads their attached files. When the view is
 * created, a stored user record yields the user, role, class and section ids, which become request
 * parameters for the assignment-list call. That call's callback either fills the RecyclerView
 * through a ViewAssignmentAdapter or shows the empty view rl. Taps on an item's attachment come
 * back through onAttachClicked, which checks the storage permission and hands the file URL to
 * DownloadManager. The WebView has its own download listener that also hands its downloads to
 * DownloadManager.
 */
package com.nordevo.mkjainclasses.fragment;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.BaseActivity;
import com.nordevo.mkjainclasses.adapter.ViewAssignmentAdapter;
import com.nordevo.mkjainclasses.model.assignmentlist.AssignmentListResponse;
import com.nordevo.mkjainclasses.model.assignmentlist.Assignments;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentViewFragment extends Fragment implements ViewAssignmentAdapter.ClickListener {

    /**
     * Checked before each attachment download and passed on to PermissionsActivity when any of
     * them is missing.
     */
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    ViewAssignmentAdapter adapter;
    AssignmentListResponse assignmentListResponse;
    /**
     * Set only by a successful load; onAttachClicked indexes it by adapter position, so it must be
     * the same list the adapter shows.
     */
    List<Assignments> assignments;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Request parameters for loadAssignments; buildRequestParams replaces the whole map each time
     * it runs.
     */
    Map<String, String> params;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl)
    RelativeLayout rl;
    String fileUrl;
    /**
     * Read from the stored user record in onViewCreated and turned into request parameters.
     */
    int classId, userId, sectionId;
    int roleId;
    String reportMode;
    @BindView(R.id.activity_view_assignment)
    CoordinatorLayout activityViewAssignment;
    SharedPreferences preferences;
    @BindView(R.id.webView)
    WebView webView;
    Calendar calendar;
    PermissionsChecker permissionsChecker;
    Unbinder unbinder;

    public AssignmentViewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_view_assignment, container, false);
        // Binding happens here, before onViewCreated, so every @BindView field below is set when
        // the settings and the load use it.
        unbinder = ButterKnife.bind(this, view);
        // JavaScript is on, and the wide viewport with overview mode makes pages open fitted to
        // the screen width.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        permissionsChecker = new PermissionsChecker(getContext());

        // One vertical column, not reversed.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // A user record must already be saved as JSON under "student_data" in "PREFS"; the four
        // ids read from it decide which assignments are asked for.
        preferences = getActivity().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        String studentData = preferences.getString("student_data", "");
        Gson gson = new Gson();
        Details student = gson.fromJson(studentData, Details.class);
        userId = student.getUserID();
        roleId = student.getRole_id();
        classId = student.getClass_id();
        sectionId = student.getSection_id();

        params = new HashMap<>();

        // Must run after the ids above are set, since it reads them into the map.
        buildRequestParams();

        // The request starts before the download listener below is set; its callback can only
        // arrive later on the main thread.
        loadAssignments(params);

        calendar = Calendar.getInstance();
        // Downloads started by links inside the WebView go to the public Downloads folder under
        // "MkJain" followed by the file name URLUtil guesses from the URL, content disposition and
        // MIME type.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MkJain" + URLUtil.guessFileName(url, contentDisposition, mimetype));
                DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                dm.enqueue(request);
                Toast.makeText(getActivity(), "Downloading File", //To notify the Client that the file is being downloaded
                        Toast.LENGTH_LONG).show();
                // Hides the spinner that onAttachClicked shows, once a WebView download has been
                // handed over.
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * roleId 2 gives reportMode "faculty_wise", any other role "student_wise"; both branches send
     * the user id as registration_id. For example roleId 2, userId 15, class 3, section 1 gives
     * {registration_id "15", master_role_id "2", master_class_id "3", master_section_id "1"}.
     */
    public void buildRequestParams() {
        params = new HashMap<>();
        if (roleId == 2) {
            reportMode = "faculty_wise";
            params.put("registration_id", String.valueOf(userId));
        } else {
            reportMode = "student_wise";
            params.put("registration_id", String.valueOf(userId));
        }
        params.put("master_role_id", String.valueOf(roleId));
        params.put("master_class_id", String.valueOf(classId));
        params.put("master_section_id", String.valueOf(sectionId));


    }

    /**
     * Sends the request asynchronously through Retrofit; the result comes back on the main thread
     * in one of three ways, and the progress bar is hidden in each.
     */
    public void loadAssignments(Map<String, String> params) {
        RestClient.getApiService().getAssignmentList(params).enqueue(new Callback<AssignmentListResponse>() {
            @Override
            public void onResponse(Call<AssignmentListResponse> call, Response<AssignmentListResponse> response) {
                if (response.isSuccessful()) {

                    assignmentListResponse = response.body();
                    // A body with success true fills the list; success false and any HTTP error
                    // both fall to the empty view rl.
                    if (assignmentListResponse.getSuccess()) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        assignments = assignmentListResponse.getAssignments();
                        // A new adapter is built on each load, and this fragment is set as its
                        // listener so attachment taps reach onAttachClicked.
                        adapter = new ViewAssignmentAdapter(getActivity(), assignments);
                        adapter.setClickListener(AssignmentViewFragment.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AssignmentListResponse> call, Throwable t) {
                // A network failure shows the same empty view as a reply without assignments.
                rl.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Returns false on every path. When the permission is missing it only asks for it, and the tap
     * is not replayed afterwards, so the user must tap again once it is granted.
     */
    @Override
    public boolean onAttachClicked(View view, int position) {
        // Only clicks on the attachment view start a download; clicks from any other
        // view return false with no action.
        if (view.getId() == R.id.rlAttach) {
            if (permissionsChecker.lacksAnyPermission(storagePermissions)) {
                requestStoragePermission(storagePermissions);
            } else {
                // The download URL is the app's base URL followed by the stored file path of the
                // tapped assignment.
                fileUrl = BaseActivity.baseUrl + assignments.get(position).getAssignmentFile();
                if (!TextUtils.isEmpty(fileUrl)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The extension keeps its dot and is taken from the last "." in the whole URL,
                    // e.g. ".../notes.pdf" gives ".pdf".
                    String extension = fileUrl.substring(fileUrl.lastIndexOf("."));
                    DownloadManager mgr = null;
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The saved name is "MkJain" + the calendar time + the extension. The calendar
                    // is read again at each tap, so each download from this view gets its own name.
                    calendar = Calendar.getInstance();
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "MkJain" + calendar.getTimeInMillis() + extension);
                    mgr = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                    mgr.enqueue(request);
                    Toast.makeText(getActivity(), "Downloading File", //To notify the Client that the file is being downloaded
                            Toast.LENGTH_LONG).show();
                }
            }
        }
        return false;
    }

    /**
     * Request code 0; the result is delivered to the host activity, because the host activity is
     * what is passed in.
     */
    private void requestStoragePermission(String[] storagePermissions) {
        PermissionsActivity.startActivityForResult(this.getActivity(), 0, storagePermissions);
    }

}
