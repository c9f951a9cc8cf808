/*
 * Shows the details of one notice and lets the user download its PDF. handleIntentData takes the
 * notice either from a deep-link URI's "id" query parameter or from intent extras.
 * fetchNoticeDetails then loads it from the API, and showNotification renders it either as
 * description text in the scroll view or as a PDF in the web view. Tapping the PDF container or
 * the floating button checks storage permission and runs DownloadFileFromURL, which streams the
 * file into the external download directory behind the progress dialog built by onCreateDialog(0).
 * The notification field is the shared state: it is set from extras or the API response, and read
 * by both click handlers and the background task.
 */
package com.nordevo.mkjainclasses.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.notice.Notification;
import com.nordevo.mkjainclasses.model.noticeDetail.NoticeDetailResponse;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeDetailActivity extends BaseActivity {

    ImageView backButton;
    TextView titleView;
    TextView subjectView;
    TextView dateView;
    TextView timeView;
    TextView noticeNoView;
    TextView captionView;
    WebView pdfWebView;
    RelativeLayout pdfContainer;
    ImageView pdfIcon;
    TextView headingView;
    CoordinatorLayout coordinatorLayout;
    FloatingActionButton fab;
    ScrollView scrollView;
    TextView descriptionView;
    /**
     * Null until it arrives from the "data" extra or the API response; both click handlers skip
     * the download while it is null.
     */
    Notification notification;
    /**
     * Filled by handleIntentData from the URI query parameter "id" or the "id" extra.
     */
    String noticeId;
    String fileName;
    /**
     * Written by formatDate as a side effect; showNotification reads this field rather than
     * formatDate's return value.
     */
    String formattedDate;
    /**
     * The one permission both download buttons need before writing into external storage.
     */
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    PermissionsChecker permissionsChecker;

    /**
     * Created only by onCreateDialog case 0; onProgressUpdate writes percentages into it while a
     * download runs.
     */
    private ProgressDialog progressDialog;
    Integer defaultOption = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the click listeners below are attached, because both of them query it.
        permissionsChecker = new PermissionsChecker(NoticeDetailActivity.this);
        fileName = "example.pdf";
        setContentView(R.layout.activity_notice_detail);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        titleView = (TextView) findViewById(R.id.titleView);
        noticeNoView = (TextView) findViewById(R.id.noticeNoView);
        dateView = (TextView) findViewById(R.id.dateView);
        timeView = (TextView) findViewById(R.id.timeView);
        backButton = (ImageView) findViewById(R.id.imageViewBack);
        headingView = (TextView) findViewById(R.id.headingView);
        pdfIcon = (ImageView) findViewById(R.id.pdfIcon);
        pdfContainer = (RelativeLayout) findViewById(R.id.pdf);
        subjectView = (TextView) findViewById(R.id.subjectView);
        captionView = (TextView) findViewById(R.id.textViewHead);
        pdfWebView = (WebView) findViewById(R.id.webView);
        pdfWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        pdfWebView.getSettings().setJavaScriptEnabled(true);
        pdfWebView.setScrollbarFadingEnabled(false);
        pdfWebView.setBackgroundColor(Color.WHITE);


        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        descriptionView = (TextView) findViewById(R.id.desc);

        // Must come after every findViewById above, since it sets a typeface on each of those
        // fields.
        applyTypefaces();
        // Runs before fetchNoticeDetails below so that noticeId has already been taken from the
        // URI or extras.
        handleIntentData(getIntent().getData());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.finishAfterTransition(NoticeDetailActivity.this);
            }
        });
        fetchNoticeDetails(noticeId);
        pdfContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A missing permission only opens PermissionsActivity; this tap starts no
                // download, so the user taps again after granting.
                if (permissionsChecker.lacksAnyPermission(STORAGE_PERMISSIONS)) {
                    requestStoragePermission(STORAGE_PERMISSIONS);
                } else {
                    // Downloads only once a notice is loaded and its PDF path is non-empty;
                    // otherwise the tap does nothing.
                    if (notification != null && !notification.getPdfFile().isEmpty())
                        new DownloadFileFromURL().execute(notification.getPdfFile());
                }

            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the PDF container: request permission first, download only when
                // permitted and a PDF path exists.
                if (permissionsChecker.lacksAnyPermission(STORAGE_PERMISSIONS)) {
                    requestStoragePermission(STORAGE_PERMISSIONS);
                } else {
                    if (notification != null && !notification.getPdfFile().isEmpty())
                        new DownloadFileFromURL().execute(notification.getPdfFile());
                }

            }
        });
    }

    private void requestStoragePermission(String[] permissions) {
        // Uses request code 0 for the permission screen.
        PermissionsActivity.startActivityForResult(this, 0, permissions);
    }


    private void fetchNoticeDetails(String noticeId) {

        // The call is asynchronous and Retrofit delivers the callback on the main thread, so the
        // views can be updated directly. An unsuccessful response, a false status or a failure
        // leaves the screen as it was.
        RestClient.getApiService().getNoticeDetail(noticeId).enqueue(new Callback<NoticeDetailResponse>() {
            @Override
            public void onResponse(Call<NoticeDetailResponse> call, Response<NoticeDetailResponse> response) {
                if (response.isSuccessful()) {
                    NoticeDetailResponse noticeDetailResponse = response.body();
                    if (noticeDetailResponse.getStatus()) {
                        notification = noticeDetailResponse.getNotificationDetails();
                        // The PDF container becomes clickable only after a notice with data has
                        // arrived.
                        pdfContainer.setClickable(true);
                        showNotification(notification);
                    }
                }
            }

            @Override
            public void onFailure(Call<NoticeDetailResponse> call, Throwable t) {
            }
        });
    }

    private void showNotification(Notification notification) {

        titleView.setText(notification.getTitle());
        noticeNoView.setText(notification.getNoticeNo());
        formatDate(notification.getDateofpublish());
        dateView.setText(formattedDate);
        timeView.setText(notification.getTime());
        // An empty PDF path selects the text layout. Any other value hides the scroll view and
        // loads baseUrl joined with that relative path into the web view.
        if (notification.getPdfFile().equalsIgnoreCase("")) {
            pdfWebView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            descriptionView.setText(notification.getDescription());
        } else {
            scrollView.setVisibility(View.GONE);
            pdfWebView.setVisibility(View.VISIBLE);
            pdfWebView.getSettings().setJavaScriptEnabled(true);
            pdfWebView.getSettings().setDomStorageEnabled(true);
            pdfWebView.getSettings().setAllowFileAccess(true);
            // the PDF is shown through the embedded Google Docs viewer
            pdfWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + baseUrl + notification.getPdfFile());
        }
    }

    /**
     * Reorders a year-month-day string into day-month-year by parsing with the first pattern and
     * formatting with the second.
     */
    public String formatDate(String date) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Reset first, so that an unparseable input yields null instead of leaving the previous
        // notice's date in place.
        formattedDate = null;
        try {
            formattedDate = myFormat.format(fromUser.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;

    }

    public void applyTypefaces() {
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        subjectView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        dateView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        timeView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        headingView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        noticeNoView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        captionView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    /**
     * Called through showDialog(0) from the download task. Id 0 builds a horizontal 0–100 progress
     * dialog; any other id yields no dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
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

    /**
     * Runs the PDF download off the main thread. onPreExecute shows dialog 0, doInBackground
     * copies the bytes and publishes percentages, and onPostExecute removes the dialog.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(0);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The URL is built from baseUrl and the loaded notice's PDF path.
                URL url = new URL(baseUrl + notification.getPdfFile());
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // Keeps the last path segment, for example "notices/a.pdf" gives "a.pdf". With no
                // slash, lastIndexOf returns -1, the start index becomes 0 and the whole path is
                // kept.
                String fileName = notification.getPdfFile().substring(notification.getPdfFile().lastIndexOf('/') + 1);
                // download the file
                try (InputStream input = new BufferedInputStream(url.openStream());
                     OutputStream output = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/download/" + fileName))) {

                    // Reads up to 1024 bytes at a time. For a 2048-byte file the first read gives
                    // total 1024 and publishes "50", and the second gives "100". The stream comes
                    // from url.openStream, a second connection; the first one served only the
                    // length.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / fileLength));

                        // writing data to file
                        output.write(data, 0, count);
                    }
                }


            } catch (MalformedURLException e) {
                // Each caught error is only logged; the task still returns and onPostExecute still
                // removes the dialog.
                Log.e("SYNC getUpdate", "malformed url error", e);
            } catch (IOException e) {
                Log.e("SYNC getUpdate", "io error", e);
            } catch (SecurityException e) {
                Log.e("SYNC getUpdate", "security error", e);
            }
            // The result carries nothing; onPostExecute only dismisses the dialog.
            return null;
        }


        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Remove the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // remove the dialog once the download task has ended
            removeDialog(0);
        }

    }

    /**
     * Logged-out users have the URI stored via Utils.setSavedValue and are sent to
     * LoginSelectionActivity in a new task. Offline users get only a snackbar, and nothing is
     * loaded.
     */
    private void handleIntentData(Uri data) {
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(NoticeDetailActivity.this).isOnline()) {
                // URIs with scheme noticeapp, http or https are treated as deep links and supply
                // only the notice id.
                if (data != null && (data.getScheme().equals("noticeapp") || data.getScheme().equals("http") || data.getScheme().equals("https"))) {

                    noticeId = data.getQueryParameter("id"); // "id" parameter

                } else {
                    // Without a deep link, the notice may come whole as a Parcelable "data" extra
                    // and/or as an "id" extra.
                    if (getIntent().hasExtra("data"))
                        notification = getIntent().getParcelableExtra("data");
                    if (getIntent().hasExtra("id"))
                        noticeId = getIntent().getStringExtra("id");
                }
                // Fetches only when there is an id but no notice in hand; a notice passed in the
                // extras is shown directly without a request.
                if (notification == null && noticeId != null) {
                    fetchNoticeDetails(noticeId);
                } else if (notification != null) {
                    showNotification(notification);
                }
            } else {
                UIUtils.showSnackBar(NoticeDetailActivity.this, coordinatorLayout, R.string.connected, R.string.not_connected);
            }
        } else {
            if (data != null) {
                Utils.setSavedValue(data.toString());
            }
            NavigationManager.startActivityInNewTask(NoticeDetailActivity.this, LoginSelectionActivity.class);
        }

    }
}
