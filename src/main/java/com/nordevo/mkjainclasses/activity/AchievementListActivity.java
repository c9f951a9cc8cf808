/*
 * Shows the achievements as a vertical list, opened either from a link or from an intent carrying
 * an "id" extra. onCreate binds the coordinator layout through ButterKnife and the other views by
 * findViewById, wires the back arrow and hands the intent's data URI to handleUri. handleUri goes
 * on only when InternetStatus reports the device online. It takes the id from the link's query or
 * from the extra, and starts loadAchievements only if one was found. There is no empty view here,
 * so an unsuccessful reply or a failure just hides the progress bar and leaves the list blank.
 */
package com.nordevo.mkjainclasses.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.adapter.AchievementAdapter;
import com.nordevo.mkjainclasses.model.achievement.AchievementResponse;
import com.nordevo.mkjainclasses.rest.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementListActivity extends BaseActivity {

    RecyclerView recyclerView;

    ImageView backButton;
    TextView titleView;

    /**
     * Set in handleUri from the link's "id" query parameter or from the "id" extra; while it is
     * null, no load starts.
     */
    String itemId;

    ProgressBar progressBar;
    /**
     * Filled by ButterKnife.bind in onCreate and used as the anchor for the offline snack bar.
     */
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    RelativeLayout contentLayout;
    ImageView topImage;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_list);
        // Must follow setContentView, because the binding looks the coordinator layout up among
        // the inflated views and requires it to be present.
        ButterKnife.bind(this);

        contentLayout = (RelativeLayout)findViewById(R.id.contentLayout);
        topImage = (ImageView) findViewById(R.id.imageTop);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewList);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        titleView = (TextView) findViewById(R.id.textViewHead);
        backButton = (ImageView) findViewById(R.id.imageViewBack);
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        backButton = (ImageView) findViewById(R.id.imageViewBack);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);




        handleUri(getIntent().getData());
    }

    private void handleUri(Uri uri) {
        if (InternetStatus.getInstance(this).isOnline()) {
            // The custom tutorapp scheme is accepted as well as http and https. For any of them
            // the id comes only from the query string; for example, a query of id=12 gives itemId
            // "12".
            if (uri != null && (uri.getScheme().equals("tutorapp") || uri.getScheme().equals("http") || uri.getScheme().equals("https"))) {

                itemId = uri.getQueryParameter("id");

            } else {

                // When there is no matching link, the extra is the fallback; if the extra is also
                // absent, itemId stays as it was.
                if (getIntent().hasExtra("id"))
                    itemId = getIntent().getStringExtra("id");
            }

            if (null != itemId) {
                loadAchievements();
            }

        } else {
            // When offline, nothing is loaded here and the snack bar is the only feedback.
            UIUtils.showSnackBar(this, coordinatorLayout, R.string.no_internet_snack_title, R.string.no_internet_snack_message);
        }
    }

    /**
     * Lists the school's achievements from the server.
     */
    private void loadAchievements() {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getAchievements().enqueue(new Callback<AchievementResponse>() {
            @Override
            public void onResponse(Call<AchievementResponse> call, Response<AchievementResponse> response) {
                progressBar.setVisibility(View.GONE);
                // All four checks must pass before an adapter is attached; otherwise the list has
                // no adapter and shows nothing.
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess()
                        && response.body().getYears() != null) {
                    recyclerView.setAdapter(new AchievementAdapter(AchievementListActivity.this, response.body().getYears()));
                }
            }

            @Override
            public void onFailure(Call<AchievementResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
