/*
 * Displays one syllabus PDF and lets the user save it to device storage. onCreate takes the file
 * path from the "url" intent extra, joins it to the inherited baseUrl and loads the result in a
 * WebView through the Google Docs viewer. It also shows the class name from the saved student
 * record. Tapping the download row runs DownloadFileFromURL in this order: showDialog(0) builds
 * the progress dialog, a worker thread streams the file and publishes percentages, each percentage
 * moves the dialog bar, and the finish step removes the dialog.
 */
package com.nordevo.mkjainclasses.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.support.Details;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class SyllabusActivity extends BaseActivity {


    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.txtClassName)
    TextView txtClassName;
    @BindView(R.id.textViewName)
    TextView textViewName;
    @BindView(R.id.spSubject)
    MaterialSpinner spSubject;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.txtLastUpdated)
    TextView txtLastUpdated;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtDownloadPdf)
    TextView txtDownloadPdf;
    @BindView(R.id.imgCloud)
    ImageView imgCloud;
    @BindView(R.id.lldownload)
    LinearLayout lldownload;
    @BindView(R.id.llBottomView)
    LinearLayout llBottomView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.activity_time_table)
    CoordinatorLayout activityTimeTable;

    SharedPreferences prefs;
    String studentDataJson;
    Details details;
    Uri uri;

    // Progress Dialog
    private ProgressDialog progressDialog;
    /**
     * This is the relative file path from the "url" extra; both the viewer address and the
     * download address place baseUrl before it. It stays null when the extra is absent.
     */
    String pdfUrl;
    String fileName;

    // Storage Permissions
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);

        ButterKnife.bind(this);

        Window window = getWindow();
        // setStatusBarColor only takes effect with the translucent flag cleared and system bar
        // backgrounds drawn. The call exists only from Lollipop on, hence the version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.sky));
        }

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //defult file name, if no intent data
        fileName = "example.pdf";

        //check if intent extra has pdf url
        if (getIntent().hasExtra("url")) {
            pdfUrl = getIntent().getStringExtra("url");
        }
        // Scrollbars are drawn over the content and never fade, and the white background sits
        // behind the viewer page.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollbarFadingEnabled(false);
        webView.setBackgroundColor(Color.WHITE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + baseUrl + pdfUrl);
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);

        // The student record is read from the same "PREFS" file and "student_data" key that
        // SubjectwiseSyllabusActivity uses.
        studentDataJson = prefs.getString("student_data", "");
        details = new Gson().fromJson(studentDataJson, Details.class);

        textViewName.setText(details.getClass_name());
        uri = getIntent().getData();

        lldownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An AsyncTask instance can run only once, so each tap creates a fresh task.
                new DownloadFileFromURL().execute(pdfUrl);

            }
        });


    }

    /**
     * Showing Dialog
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 0 is handled: a horizontal bar with a 0 to 100 range, matching the percentages
        // that downloadFile publishes. Any other id gets no dialog.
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
     * Background Async Task to download file
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... urls) {
            return downloadFile(urls);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after the copy, whether or not it succeeded. removeDialog(0)
            // discards the cached dialog, so the next download's showDialog(0) builds a new one
            // through onCreateDialog.
            dismissProgressDialog(result);
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the main thread and sets the bar from the first published string, parsed
            // back into an int.
            updateProgress(progress);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs before the background step, so progressDialog exists when the first progress
            // update arrives.
            showDialog(0);
        }

        /**
         * Downloading file in background thread
         */
        protected String downloadFile(String... f_url) {
            // The urls argument is not read; the address is baseUrl plus the pdfUrl field. The
            // file goes to the download folder of external storage, and any URL, I/O or security
            // exception is logged and ends the copy.
            int count;
            try {
                URL url = new URL(baseUrl + pdfUrl);
                URLConnection connection = url.openConnection();
                // The content length reported for the response serves as the denominator of the
                // percentage.
                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());

                //Extract file name from URL
                String downloadFileName = pdfUrl.substring(pdfUrl.lastIndexOf('/') + 1, pdfUrl.length());

                //External directory path to save file
                String folder = Environment.getExternalStorageDirectory() + "/download/";

                // Output stream to write file
                FileOutputStream output = new FileOutputStream(new File(folder + downloadFileName));

                // The output name is the text after pdfUrl's last slash. For example,
                // "files/syllabus/math.pdf" has its last slash at index 14, giving "math.pdf";
                // with no slash, lastIndexOf is -1 and the whole path is kept. The copy then moves
                // 1024 bytes at a time.
                byte data[] = new byte[1024];

                // total is a long, so total * 100 cannot overflow for large files.
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // Example: for a 2048-byte file, the first 1024-byte chunk publishes "50". The
                    // percentage is sent as a string to match the task's progress type.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

            } catch (MalformedURLException e) {
                Log.e("SYNC getUpdate", "malformed url error", e);
            } catch (IOException e) {
                Log.e("SYNC getUpdate", "io error", e);
            } catch (SecurityException e) {
                Log.e("SYNC getUpdate", "security error", e);
            }

            // Every path returns null, whether the copy succeeded or an exception was caught;
            // onPostExecute only passes the value on.
            return null;
        }

        /**
         * Updating progress bar
         */
        protected void updateProgress(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         **/
        protected void dismissProgressDialog(String file_url) {
            //dismiss the dialog after the file was downloaded
            removeDialog(0);
        }
    }
}
