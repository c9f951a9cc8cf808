/*
 * Shows a vertical list of videos fetched from the app's REST API, with a progress bar while the
 * request runs and a placeholder panel when it fails or the server reports no success.
 * onCreateView inflates the layout and binds the annotated views through ButterKnife, keeping the
 * returned Unbinder. onViewCreated then sets up the RecyclerView, checks the YouTube API service
 * on the device, and starts loadVideos. The callbacks of that one asynchronous request switch
 * visibility between the list, the placeholder panel and the progress bar, and store the parsed
 * response and its video list in fields.
 */
package com.nordevo.mkjainclasses.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.VideoListAdapter;
import com.nordevo.mkjainclasses.model.Youtube.Videoes;
import com.nordevo.mkjainclasses.model.Youtube.YouTubeResponse;
import com.nordevo.mkjainclasses.rest.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YouTubePlayerFragment extends BaseFragment {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgViewPlaceHolder)
    ImageView imgViewPlaceHolder;
    @BindView(R.id.txtNoImages)
    TextView txtNoImages;
    @BindView(R.id.relativeNoImages)
    RelativeLayout relativeNoImages;

    /**
     * Handle from ButterKnife.bind; its unbind sets every bound view field back to null, so those
     * views must not be touched after it runs.
     */
    Unbinder unbinder;
    /**
     * Body of the last response with a 2xx status, kept after the callback returns.
     */
    YouTubeResponse response;
    List<Videoes> videoList;
    VideoListAdapter videoAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube_player, container, false);
        // Binding has to happen here, before onViewCreated uses recyclerView and before loadVideos
        // touches progressBar.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Checks whether the YouTube service on the device can be used; the list still loads
        // whatever the result is.
        YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
        if (result != YouTubeInitializationResult.SUCCESS) {
            // The activity comes from the base class, and 0 is the request code passed with the
            // dialog.
            result.getErrorDialog(activity, 0).show();
        }
        loadVideos();
    }

    /**
     * Runs one request for page 1. The progress bar stays visible until a callback hides it; a
     * non-successful HTTP response shows the placeholder panel as a failure does.
     */
    public void loadVideos() {
        progressBar.setVisibility(View.VISIBLE);
        // Each load builds a new adapter, so a rebuilt view or a repeated load shows its own list.
        videoAdapter = null;
        // Always asks for page 1; Retrofit runs the call off the main thread and on Android
        // delivers both callbacks on the main thread, so they can change views directly.
        RestClient.getApiService().getVideos(1).enqueue(new Callback<YouTubeResponse>() {
            @Override
            public void onResponse(Call<YouTubeResponse> call, Response<YouTubeResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    YouTubePlayerFragment.this.response = response.body();
                    // A 2xx reply can still report no success in its body; that case falls to the
                    // placeholder panel below.
                    if (YouTubePlayerFragment.this.response.getSuccess()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        relativeNoImages.setVisibility(View.GONE);
                        videoList = YouTubePlayerFragment.this.response.getVideoes();
                        // The adapter is built on the list of this load and set on the current
                        // view.
                        if (videoAdapter == null) {
                            videoAdapter = new VideoListAdapter(activity, videoList);
                            recyclerView.setAdapter(videoAdapter);
                        } else {
                            videoAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A server-reported failure is shown the same way as an HTTP error or a
                        // network failure.
                        recyclerView.setVisibility(View.GONE);
                        relativeNoImages.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    relativeNoImages.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<YouTubeResponse> call, Throwable t) {
                // Reached on a network error or when the body cannot be converted to
                // YouTubeResponse.
                recyclerView.setVisibility(View.GONE);
                relativeNoImages.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
