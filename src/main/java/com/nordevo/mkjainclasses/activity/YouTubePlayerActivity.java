/*
 * Lists videos fetched from the server in a vertical RecyclerView. onCreate sets up the list, the
 * heading typeface and the back button, checks that the YouTube service is usable, and then calls
 * loadVideos. loadVideos requests the list asynchronously, and its callback switches between the
 * list, the empty layout and the progress bar. The adapter is created on the first successful load
 * and reused afterwards.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.VideoListAdapter;
import com.nordevo.mkjainclasses.model.Youtube.Videoes;
import com.nordevo.mkjainclasses.model.Youtube.YouTubeResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YouTubePlayerActivity extends BaseActivity {

    /**
     * Reassigned from the response on each successful load.
     */
    List<Videoes> videos;
    ImageView backButton;
    /**
     * Null until the first successful response, and only notified of changes after that.
     */
    VideoListAdapter adapter;
    YouTubeResponse youTubeResponse;
    TextView titleView;

    ProgressBar progressBar;
    RecyclerView recyclerView;
    RelativeLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_player);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        titleView = (TextView) findViewById(R.id.textView_head);
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

        backButton = (ImageView) findViewById(R.id.imageView_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A missing or outdated service only triggers an error dialog, and loading the list still
        // goes ahead.
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);

        if (result != YouTubeInitializationResult.SUCCESS) {
            result.getErrorDialog(this, 0).show();
        }

        loadVideos();
    }

    public void loadVideos() {
        progressBar.setVisibility(View.VISIBLE);
        // The argument is fixed at 1 on every load.
        Call<YouTubeResponse> call = RestClient.getApiService().getVideos(1);
        call.enqueue(new Callback<YouTubeResponse>() {
            @Override
            public void onResponse(Call<YouTubeResponse> call, Response<YouTubeResponse> response) {
                // An unsuccessful HTTP status shows the empty layout, as a failure does.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    youTubeResponse = response.body();
                    // The success flag in the body chooses between showing the list and showing
                    // the empty layout.
                    if (youTubeResponse.getSuccess()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        videos = youTubeResponse.getVideoes();
                        // Built once with the first list. Later successful loads only ask it to
                        // redraw.
                        if (adapter == null) {
                            adapter = new VideoListAdapter(getApplicationContext(), videos);
                            recyclerView.setAdapter(adapter);

                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A reply whose success flag is false is shown as an empty list, not as an
                        // error.
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx HTTP status gives the same screen state as a refused reply.
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<YouTubeResponse> call, Throwable t) {
                // Network errors and unreadable replies also end on the empty layout with the
                // progress bar hidden.
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
