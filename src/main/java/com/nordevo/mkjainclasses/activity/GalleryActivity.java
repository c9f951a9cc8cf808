/*
 * Shows photo albums in a two-column grid, loaded page by page as the user scrolls. onCreate sets
 * up the grid and a scroll listener whose onLoadMore calls loadGalleries. Each reply appends its
 * albums to the galleries list that the adapter also reads. hasMore works as a
 * one-request-at-a-time gate: it is cleared when a page is requested and set again on most
 * replies. Tapping an album passes its rows to ThumbnailActivity.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.GalleryAdapter;
import com.nordevo.mkjainclasses.listener.EndlessRecyclerScrollListener;
import com.nordevo.mkjainclasses.model.gallery.Galleries;
import com.nordevo.mkjainclasses.model.gallery.GalleryResponse;
import com.nordevo.mkjainclasses.model.gallery.GalleryRows;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryActivity extends BaseActivity implements GalleryAdapter.ClickListener {
    RecyclerView recyclerView;
    List<GalleryRows> galleryRows;
    /**
     * Albums from every page received so far, in arrival order. The adapter holds this same list,
     * so positions in the grid index it directly.
     */
    List<Galleries> galleries;
    /**
     * Body of the most recent reply that carried a gallery list.
     */
    GalleryResponse galleryResponse;
    GalleryAdapter adapter;
    TextView textViewHead;
    TextView textViewSubHead;
    ImageView imageViewBack;
    ImageView imageViewAction;
    RelativeLayout rlNoData;
    ProgressBar progressBar;
    /**
     * Kept so that failed loads can be reported back through loadFailed.
     */
    private EndlessRecyclerScrollListener scrollListener;
    /**
     * Page number of the latest scroll-triggered request; the first load uses 0.
     */
    private int currentPage = 0;
    /**
     * Starts false, so scrolling before the first reply asks for nothing. Trace: page 0 arrives
     * and sets it true, a scroll calls onLoadMore(1) and clears it, and further scrolls are
     * ignored until page 1 replies.
     */
    private boolean hasMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        galleries = new ArrayList<>();
        galleryRows = new ArrayList<>();
        textViewHead = (TextView) findViewById(R.id.textViewHead);
        textViewSubHead = (TextView) findViewById(R.id.textViewSubHead);
        imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
        imageViewAction =  (ImageView)findViewById(R.id.imageViewAction);
        rlNoData = (RelativeLayout) findViewById(R.id.rlNoData);


        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Two columns per row; the same manager is handed to the scroll listener so it can track
        // visible positions.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        textViewHead.setTypeface(UIUtils.getTypeface(GalleryActivity.this, TSTypeface.LIGHT));
        textViewSubHead.setTypeface(UIUtils.getTypeface(GalleryActivity.this, TSTypeface.MEDIUM));

        scrollListener = new EndlessRecyclerScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Request the next page only after the previous one has arrived
                if (hasMore) {
                    hasMore = false;
                    // The page number comes from the listener and is stored before the request
                    // goes out.
                    currentPage = page;
                    loadGalleries(currentPage);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // Loads once in onCreate rather than in onResume, so returning to the screen does not
        // append the page again.
        loadGalleries(currentPage);
    }

    /**
     * Fetches one page and updates the grid from the reply.
     */
    public void loadGalleries(int page) {
        RestClient.getApiService().getGallery(page).enqueue(new Callback<GalleryResponse>() {
            @Override
            public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                if (response.isSuccessful()) {
                    // Hidden on every successful HTTP reply, including empty ones.
                    progressBar.setVisibility(View.GONE);

                    if (response == null || response.body() == null || response.body().getGalleries() == null) {
                        // No body or no gallery list leaves the gate closed, so no more pages are
                        // requested from this screen.
                        hasMore = false;
                    } else {
                        // Reopened before getSuccess is checked, so the next scroll can ask for
                        // the following page either way.
                        hasMore = true;
                        galleryResponse = response.body();

                        if (galleryResponse.getSuccess()) {
                            recyclerView.setVisibility(View.VISIBLE);
                            rlNoData.setVisibility(View.GONE);

                            // Appends rather than replaces, so page 1 adds its albums after those
                            // of page 0.
                            galleries.addAll(galleryResponse.getGalleries());

                            // The first reply creates and attaches the adapter; later pages only
                            // notify it, because it already reads the same list.
                            if (adapter == null) {
                                adapter = new GalleryAdapter(GalleryActivity.this, galleries);
                                adapter.setClickListener(GalleryActivity.this);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }


                        } else {
                            // Swaps the grid for the no-data view, even if earlier pages had been
                            // shown.
                            recyclerView.setVisibility(View.GONE);
                            rlNoData.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Albums of earlier pages stay in view, and the failed page is asked for again
                    // on the next scroll.
                    if (galleries.isEmpty()) {
                        recyclerView.setVisibility(View.GONE);
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        scrollListener.loadFailed();
                    }
                    // Reopening the gate lets the next scroll retry.
                    hasMore = true;
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GalleryResponse> call, Throwable t) {
                // Same handling as an HTTP error: a no-data view when nothing has loaded,
                // otherwise loadFailed and a retry on the next scroll.
                if (galleries.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                } else {
                    scrollListener.loadFailed();
                }
                hasMore = true;
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on the album image open the thumbnails; other views in the item are ignored.
        if (view.getId() == R.id.galleryImage) {
            Intent intent = new Intent(this, ThumbnailActivity.class);
            intent.putExtra("id", galleries.get(position).getId());
            // The cast needs the returned rows list to be Serializable, or it throws
            // ClassCastException.
            intent.putExtra("data", (Serializable) galleries.get(position).getGalleryRows());

            startActivity(intent);
        }
    }
}
