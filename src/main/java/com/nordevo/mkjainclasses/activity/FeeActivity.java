/*
 * Shows the signed-in student's due fee. onCreate binds the views and reads the user id, then
 * loadFromIntent either fetches the fee (with a deep-link id when present) or sends a logged-out
 * user to login selection. loadFee fills the due-amount text from the API callback. userId is
 * shared by both paths, and onCreate asks for the fee once more after loadFromIntent returns.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.FeeResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    AppBarLayout appbar;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_paid_amount)
    TextView txtPaidAmount;
    @BindView(R.id.txt_paid)
    TextView txtPaid;
    @BindView(R.id.txt_due_amount)
    TextView txtDueAmount;
    @BindView(R.id.txt_due)
    TextView txtDue;
    @BindView(R.id.Scroll_view)
    ScrollView ScrollView;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Body of the latest successful reply, replaced on each one.
     */
    FeeResponse feeResponse;
    /**
     * Starts as the stored user id and is overwritten by the link's id when the activity opens
     * from a matching deep link.
     */
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee);
        ButterKnife.bind(this);

        // Must be read before loadFromIntent, which may replace it with the link's id.
        userId = Utils.getUserId(this);
        Uri uri = getIntent().getData();
        loadFromIntent(uri, getIntent());


        // Runs whatever loadFromIntent did, even for logged-out or offline users. On the logged-in
        // online path this enqueues a second request, and whichever reply arrives last sets the
        // text.
        loadFee(userId);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Enqueues the fee request asynchronously. Retrofit on Android delivers the callbacks on the
     * main thread, so they touch the views directly.
     */
    public void loadFee(int id) {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getFees(id)
                .enqueue(new Callback<FeeResponse>() {
                    @Override
                    public void onResponse(Call<FeeResponse> call, Response<FeeResponse> response) {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            rlMain.setVisibility(View.VISIBLE);
                            feeResponse = response.body();
                            // When getSuccess is true the text is "Rs." plus getDueFee, so a due
                            // fee of 1500 shows Rs.1500. Otherwise the no-dues message replaces it
                            // and the txtDue label is hidden.
                            if (feeResponse.getSuccess()) {
                                txtDueAmount.setText("Rs." + feeResponse.getStudentfeesdatas().getDueFee());
                            } else {
                                txtDueAmount.setText(" Currently You dont have any dues ");
                                txtDue.setVisibility(View.GONE);
                            }
                        } else {
                            // An HTTP error only hides the spinner and leaves rlMain and the texts
                            // as they were.
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FeeResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Logged-in online users get a fee request and offline users get a snackbar with no request.
     * Logged-out users are sent to login selection.
     */
    private void loadFromIntent(Uri uri, Intent intent) {
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(this).isOnline()) {
                intent.getExtras();
                // Opened through a deep link: take the id from its query string
                if (uri != null && uri.getScheme().equals("sampleclasses")) {
                    String linkedId = uri.getQueryParameter("id");
                    // A link with no id or a non-numeric id makes parseInt throw
                    // NumberFormatException.
                    userId = Integer.parseInt(linkedId);
                    loadFee(userId);
                } else {
                    loadFee(userId);
                }
            } else {
                UIUtils.showSnackBar(FeeActivity.this, coordinatorLayout
                        , R.string.no_internet_snack_title
                        , R.string.no_internet_snack_message);
            }
        } else {
            if (uri != null) {
                // Only when the activity was opened with data is the link string handed to
                // Utils.setSavedValue, before the login screen starts.
                Utils.setSavedValue(uri.toString());
            }
            // Starts login selection in a new task; this activity does not call finish here.
            NavigationManager.startActivityInNewTask(FeeActivity.this, LoginSelectionActivity.class);
        }
    }
}
