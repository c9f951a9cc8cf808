/*
 * Shows one assignment and lets the user download its attached file. onCreate reads the assignment
 * id and student id from the intent, binds the views and calls loadAssignment. loadAssignment
 * requires a login and a connection, may take the ids from a tutorapp link instead, and then calls
 * fetchAssignment. That request stores the reply in assignmentData and passes it to bindAssignment
 * to fill the views. Tapping the file row checks storage permission and, when it is granted, runs
 * DownloadFileFromURL, which streams the file to external storage while a progress dialog built by
 * onCreateDialog shows progress.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.assignmentlist.Assignments;
import com.nordevo.mkjainclasses.model.assignmentlist.AssignmnetDataResponse;
import com.nordevo.mkjainclasses.model.assignmentlist.FetchAssignmentData;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentDetailActivity extends BaseActivity {


    TextView topicView;
    TextView descriptionView;
    TextView dateLabelView;
    TextView submissionDateView;
    TextView labelView;
    TextView teacherNameView;
    TextView attachmentLabelView;
    TextView titleView;
    ImageView backButton;
    /**
     * Comes from the "assignment_id" extra or the link's id parameter; loadAssignment fetches only
     * when it is non-null.
     */
    String assignmentId;
    RelativeLayout fileLayout;
    /**
     * Sent with the request; it defaults to 0 when the "student_id" extra is missing.
     */
    int studentId;
    /**
     * Only external storage write access is checked, matching the download's target folder on
     * external storage.
     */
    private static final String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    PermissionsChecker permissionsChecker;
    private ProgressDialog progressDialog;
    CoordinatorLayout coordinatorLayout;
    AssignmnetDataResponse responseData;
    /**
     * Null until fetchAssignment succeeds; both the file row's click handler and the download task
     * read the file URL from it.
     */
    FetchAssignmentData assignmentData;
    Assignments assignment;
    /**
     * Written by formatDate and read right afterwards by bindAssignment; it is null when the last
     * date failed to parse.
     */
    String formattedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_detail);
        if (getIntent().hasExtra("data")) {
            assignment = getIntent().getParcelableExtra("data");
        }
        if (getIntent().hasExtra("assignment_id")) {
            assignmentId = getIntent().getStringExtra("assignment_id");
            studentId = getIntent().getIntExtra("student_id", 0);
        }
        backButton = findViewById(R.id.imageViewBack);
        permissionsChecker = new PermissionsChecker(this);

        titleView = findViewById(R.id.textViewHead);
        topicView = findViewById(R.id.topicView);
        descriptionView = findViewById(R.id.descriptionView);
        labelView = findViewById(R.id.labelView);
        teacherNameView = findViewById(R.id.teacherNameView);
        dateLabelView = findViewById(R.id.txtDate);
        submissionDateView = findViewById(R.id.txtSubmissionDate);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        attachmentLabelView = findViewById(R.id.attachmentLabelView);
        fileLayout = findViewById(R.id.fileLayout);

        fileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, the permission screen is started instead of a download.
                // With it, a download runs only when the assignment has a non-empty file URL.
                if (permissionsChecker.lacksAnyPermission(permissions))
                    requestPermissions(permissions);
                else {
                    if (assignmentData.getFile() != null && !assignmentData.getFile().isEmpty()) {
                        new DownloadFileFromURL().execute(assignmentData.getFile());
                    }
                }
            }
        });
        // The fetch it may start is asynchronous, so bindAssignment runs later from the Retrofit
        // callback on the main thread.
        loadAssignment(getIntent().getData(), getIntent());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        applyTypefaces();
    }

    public void fetchAssignment(String assignmentId, int studentId) {
        retrofit2.Call<AssignmnetDataResponse> call = RestClient.getApiService().fetchAssignmentData(assignmentId, studentId);
        call.enqueue(new Callback<AssignmnetDataResponse>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<AssignmnetDataResponse> call, @NonNull Response<AssignmnetDataResponse> response) {
                if (response.isSuccessful()) {
                    responseData = response.body();
                    // The body's status flag, not the HTTP code, decides between showing the data
                    // and toasting the server's error text.
                    if (responseData.isStatus()) {
                        fileLayout.setClickable(true);
                        assignmentData = responseData.getFetchAssignmentData();
                        bindAssignment(assignmentData);
                    } else {
                        String error = responseData.getError();
                        Toast.makeText(AssignmentDetailActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<AssignmnetDataResponse> call, @NonNull Throwable t) {

            }
        });
    }

    public void bindAssignment(FetchAssignmentData data) {
        topicView.setText(data.getTopic());
        // formatDate's return value is ignored here; the text shown is read from the formattedDate
        // field that it sets.
        formatDate(data.getSubmissionDate());
        submissionDateView.setText(formattedDate);
        teacherNameView.setText(data.getTeacherName());
        descriptionView.setText(data.getDescription());
        // This method only makes the file row visible and never hides it.
        if (data.getFile() != null && !data.getFile().isEmpty()) {
            fileLayout.setVisibility(View.VISIBLE);
        }
    }

    public String formatDate(String oldDateString) {
        // Turns a server date in yyyy-MM-dd form into dd-MMM-yyyy; both formats use the default
        // locale, so month 04 becomes Apr in an English locale. On a parse error it logs the stack
        // trace and returns null.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        formattedDate = null;
        try {
            formattedDate = outputFormat.format(inputFormat.parse(oldDateString));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public void applyTypefaces() {
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        topicView.setTypeface(UIUtils.getTypeface(this, TSTypeface.BOLD));
        descriptionView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        labelView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        teacherNameView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        dateLabelView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        submissionDateView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        attachmentLabelView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

    }

    private void requestPermissions(String[] permissions) {
        // Starts the permission screen with request code 0.
        PermissionsActivity.startActivityForResult(this, 0, permissions);
    }

    private void loadAssignment(Uri uri, Intent intent) {
        // Checks run in a set order: login first, then connectivity; a logged-in user who is
        // offline gets only a snack bar.
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(this).isOnline()) {

                Bundle bundle = intent.getExtras();

                // Only the tutorapp scheme is read as a link here. Its id and student_id query
                // values replace the extras, and parseInt requires student_id to be numeric.
                if (uri != null && uri.getScheme().equals("tutorapp")) {

                    assignmentId = uri.getQueryParameter("id");
                    studentId = Integer.parseInt(uri.getQueryParameter("student_id"));
                    // A "user_id" extra overrides the link's student id. The result is then
                    // compared with the three stored accounts, and the matching account's id and
                    // student data are written as the current user_id and student_data
                    // preferences. When nothing matches, the preferences are left unchanged.
                    if (bundle != null) {
                        if (bundle.containsKey("user_id")) {
                            studentId = bundle.getInt("user_id");
                        }
                        if (studentId == Utils.getUserIdFirst(this)) {
                            studentId = Utils.getUserIdFirst(this);
                            String studentData = Utils.getStudentDataFirst(this);
                            Utils.getPreferences(this).edit().putInt("user_id", studentId).
                                    putString("student_data", studentData).apply();
                        } else if (studentId == Utils.getUserIdSecond(this)) {
                            studentId = Utils.getUserIdSecond(this);
                            String studentData = Utils.getStudentDataSecond(this);
                            Utils.getPreferences(this).edit().putInt("user_id", studentId).
                                    putString("student_data", studentData).apply();
                        } else if (studentId == Utils.getUserIdThird(this)) {
                            studentId = Utils.getUserIdThird(this);
                            String studentData = Utils.getStudentDataThird(this);
                            Utils.getPreferences(this).edit().putInt("user_id", studentId).
                                    putString("student_data", studentData).apply();
                        }
                    }
                } else {
                    // For intents without a tutorapp link, the extras are read again, as in
                    // onCreate.
                    if (getIntent().hasExtra("data")) {
                        assignment = getIntent().getParcelableExtra("data");
                    }
                    if (getIntent().hasExtra("assignment_id")) {
                        assignmentId = getIntent().getStringExtra("assignment_id");
                        studentId = getIntent().getIntExtra("student_id", 0);
                    }
                }
                // Fetches only when nothing has been loaded yet and an id exists; data already
                // present is just bound again.
                if (assignmentData == null && assignmentId != null) {
                    fetchAssignment(assignmentId, studentId);
                } else if (assignmentData != null) {
                    bindAssignment(assignmentData);
                }
            } else {
                UIUtils.showSnackBar(this, coordinatorLayout, R.string.no_internet_snack_title, R.string.no_internet_snack_message);
            }
        } else {
            // Any link is kept through Utils.setSavedValue before the login selection screen opens
            // in a new task.
            if (uri != null)
                Utils.setSavedValue(uri.toString());
            NavigationManager.startActivityInNewTask(this, LoginSelectionActivity.class);
        }
    }

    class DownloadFileFromURL extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {
            // MalformedURLException is caught before IOException because it is a subclass, and the
            // reverse order would not compile. Every error is only logged, and the task still ends
            // in onPostExecute.
            try {
                // The URL is read from assignmentData rather than from the passed argument; when
                // the task is started from the file row, the two hold the same value.
                URL url = new URL(assignmentData.getFile());
                // This first connection only supplies the content length; the bytes come from a
                // second stream opened by url.openStream.
                URLConnection connection = url.openConnection();
                connection.connect();

                int lenghtOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream());

                byte data[] = new byte[1024];
                long total = 0;


                // The saved file is named after the URL's last path segment, so a URL ending in
                // /notes.pdf saves as notes.pdf and replaces any earlier file of that name.
                String filename = assignmentData.getFile().substring(assignmentData.getFile().lastIndexOf('/') + 1);

                String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
                File folder = new File(extStorageDirectory + "/Maple Academy");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                File file = new File(folder, filename);
                if (file.exists()) {
                    file.delete();
                }
                OutputStream output = new FileOutputStream(file);

                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress is a percentage of the reported length; with 4096 bytes, the first
                    // 1024-byte read publishes 25.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    output.write(data, 0, count);
                }

            } catch (MalformedURLException e) {

                Log.e("SYNC getUpdate", "malformed url error", e);

            } catch (IOException e) {

                Log.e("SYNC getUpdate", "io error", e);
            } catch (SecurityException e) {

                Log.e("SYNC getUpdate", "security error", e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Removes dialog 0 whether or not the download worked.
            removeProgressDialog(s);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            updateProgress(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog(0) makes the activity build progressDialog in onCreateDialog, which
            // updateProgress needs, and onPreExecute runs before any progress is published.
            showDialog(0);
        }

        protected void updateProgress(String... progress) {
            // Progress arrives as text and is parsed back to an int for the bar.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        protected void removeProgressDialog(String message) {
            // removeDialog dismisses the dialog and discards it, so the next download builds a
            // fresh one.
            removeDialog(0);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // A determinate horizontal bar from 0 to 100 matches the task's percentages. Being
                // cancelable, it can be dismissed with back, which closes the dialog but does not
                // stop the task.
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
