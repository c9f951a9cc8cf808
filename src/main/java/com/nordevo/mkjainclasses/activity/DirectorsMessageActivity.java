/*
 * Shows a director's message, made of a date, an image loaded with Picasso and an HTML
 * description, fetched from the REST API. onCreate binds the views and applies fonts. It then
 * calls loadFromIntent, which takes the message ID from the "id" extra and calls loadMessage when
 * the device reports it is online; offline, a snackbar is shown and nothing is fetched. The
 * callback stores the body and hands its message to showMessage, which formats the date through
 * the shared formattedDate field before displaying it.
 */
package com.nordevo.mkjainclasses.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.directorMessage.Directormessages;
import com.nordevo.mkjainclasses.model.directorMessage.DirectorsResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectorsMessageActivity extends BaseActivity {

    TextView titleView;
    TextView description, dateView, headingView, subjectView;
    CircleImageView image;
    ProgressBar progressBar;
    /**
     * messageId comes from the intent's "id" extra; formattedDate is written by formatDate and
     * read right after by showMessage.
     */
    String messageId, formattedDate;
    DirectorsResponse response;
    Directormessages message;
    RelativeLayout emptyView;
    ImageView backButton;
    CoordinatorLayout snackbarContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directors_message);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressBar = findViewById(R.id.progressBar);
        snackbarContainer = findViewById(R.id.snackbar_container);
        description = findViewById(R.id.description);
        image = findViewById(R.id.image);
        headingView = findViewById(R.id.headingView);
        dateView = findViewById(R.id.dateView);
        subjectView = findViewById(R.id.subject);
        titleView = findViewById(R.id.title);
        emptyView = findViewById(R.id.emptyView);
        applyFonts();
        Intent intent = getIntent();
        Uri data = intent.getData();
        loadFromIntent(data);
        // Runs after loadFromIntent, so messageId has already been read; string concatenation
        // turns a null ID into "null Message".
        titleView.setText(messageId + " Message");
        subjectView.setText(messageId);

    }


    /**
     * The API call takes no argument; id is used only in the text shown when the server reports no
     * message.
     */
    public void loadMessage(final String id) {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getDirectorMessages().enqueue(new Callback<DirectorsResponse>() {
            @Override
            @SuppressLint("LongLogTag")
            public void onResponse(Call<DirectorsResponse> call, Response<DirectorsResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    DirectorsMessageActivity.this.response = response.body();
                    // A false success flag means there is no message: the description shows a line
                    // naming id instead of an empty view.
                    if (DirectorsMessageActivity.this.response.getSuccess()) {
                        message = DirectorsMessageActivity.this.response.getDirectormessages();
                        showMessage(message);

                    }else {
                        progressBar.setVisibility(View.GONE);
                        description.setText("No new Message from " + id);
                    }
                } else {
                    // An HTTP error hides the progress bar and shows a toast.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(DirectorsMessageActivity.this, "PLease Try Again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DirectorsResponse> call, Throwable t) {
                // A network failure only hides the progress bar; the other views are left as they
                // were.
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    private void showMessage(Directormessages message) {
        // formatDate fills formattedDate as a side effect, so it has to run before dateView reads
        // that field; if parsing fails, the field is null.
        formatDate(message.getCreatedOn());
        dateView.setText(formattedDate);
        // The image URL is the base URL followed by the message's image path; Picasso shows the
        // text_avtar placeholder until the load finishes.
        String baseImageUrl=baseUrl+message.getImage();
        if(!TextUtils.isEmpty(baseImageUrl))
        Picasso.with(this)
                .load(baseImageUrl)
                .placeholder(R.drawable.text_avtar)
                .into(image);
        description.setText(message.getDiscription());
        // From Android N, fromHtml takes a mode flag and older versions use the one-argument form,
        // so the description is shown as styled HTML either way, replacing the plain text set just
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            description.setText(Html.fromHtml(message.getDiscription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            description.setText(Html.fromHtml(message.getDiscription()));
        }

    }

    /**
     * Parses a yyyy-MM-dd string and rewrites it as dd-MMM-yyyy, so the month number becomes the
     * default locale's short month name. Input that does not match makes parse throw
     * ParseException, which is printed and leaves the result null. The result is both returned and
     * stored in formattedDate.
     */
    public String formatDate(String oldDate) {
        SimpleDateFormat oldformat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat newformat = new SimpleDateFormat("dd-MMM-yyyy");
        formattedDate = null;
        try {
            formattedDate = newformat.format(oldformat.parse(oldDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    private void loadFromIntent(Uri uri) {
        if (InternetStatus.getInstance(this).isOnline()) {
            // Whether or not the URI has the tutorapp scheme, the ID comes from the "id" extra
            // when present; without that extra, messageId stays null and loadMessage still runs.
            if (uri != null && uri.getScheme().equals("tutorapp")) {
                if (this.getIntent().hasExtra("id"))
                    messageId = this.getIntent().getStringExtra("id");
            } else if (this.getIntent().hasExtra("id"))
                messageId = this.getIntent().getStringExtra("id");
            loadMessage(messageId);
        } else
            UIUtils.showSnackBar(this, snackbarContainer, R.string.alert_no_intent_title, R.string.alert_no_intent_message);
    }


    /**
     * Sets a medium typeface on the body texts and a light one on the title; it needs the views
     * already bound, so onCreate calls it after the findViewById calls.
     */
    public void applyFonts() {
        dateView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        subjectView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        headingView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        description.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

    }
}
