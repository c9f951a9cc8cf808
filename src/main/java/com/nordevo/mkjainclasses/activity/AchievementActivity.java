/*
 * Shows the achievements in a three-column grid. onCreate binds the views, wires the back arrow to
 * close the screen and then starts loadAchievements. Its Retrofit callback either attaches an
 * AchievementAdapter built from the response's years or reveals the empty layout. The progress bar
 * is shown before the request and hidden in both callbacks, so it goes away after any reply or
 * failure.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.AchievementAdapter;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.model.achievement.AchievementResponse;
import com.nordevo.mkjainclasses.rest.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementActivity extends BaseActivity implements AchievementAdapter.ClickListener {


    RecyclerView recyclerView;
    RelativeLayout emptyLayout;
    TextView emptyText;
    ProgressBar progressBar;
    TextView titleView;
    ImageView backButton;

    RelativeLayout contentLayout;
    ImageView bottomImage;
    ImageView topImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement);
        contentLayout = (RelativeLayout)findViewById(R.id.contentLayout);
        // The view with id imageTop is stored in bottomImage and imageTopSecond in topImage, so
        // code that uses these fields should go by the ids rather than the field names.
        bottomImage = (ImageView) findViewById(R.id.imageTop);
        topImage = (ImageView) findViewById(R.id.imageTopSecond);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewList);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        emptyText = (TextView) findViewById(R.id.emptyText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        titleView = (TextView) findViewById(R.id.textViewHead);
        backButton = (ImageView) findViewById(R.id.imageViewBack);
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three columns per row, filled row by row; for example, seven items take three rows (3 +
        // 3 + 1).
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);

        // Setting a listener, even an empty one, makes the empty layout clickable, so taps on it
        // stop there instead of reaching the views underneath.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Runs last, so every view the callbacks touch is already bound.
        loadAchievements();
    }

    /**
     * Lists the school's achievements from the server; the empty view shows when there are none.
     */
    private void loadAchievements() {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getAchievements().enqueue(new Callback<AchievementResponse>() {
            @Override
            public void onResponse(Call<AchievementResponse> call, Response<AchievementResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Short-circuit order matters here: body() is checked for null before getSuccess()
                // and getYears() are called on it. Any failed check, such as a 200 reply whose
                // success flag is false, falls through to the empty layout.
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess()
                        && response.body().getYears() != null) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setAdapter(new AchievementAdapter(AchievementActivity.this, response.body().getYears()));
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<AchievementResponse> call, Throwable t) {
                // A network error shows the same empty layout as an unsuccessful reply, so the
                // user sees no difference between the two.
                progressBar.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
