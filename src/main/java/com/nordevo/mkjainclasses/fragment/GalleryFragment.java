/*
 * Shows gallery albums in a two-column grid, fetching pages from the REST service as the user
 * scrolls and opening an album's thumbnails on tap. onViewCreated resets the list and requests
 * page 1. Each response appends its galleries to one shared list and either creates the adapter or
 * notifies it. The scroll listener's onLoadMore asks for the next page only while isLoading is
 * true, and each response sets or clears that flag. onItemClick passes the tapped album's id and
 * rows to ThumbnailActivity.
 */
package com.nordevo.mkjainclasses.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.activity.ThumbnailActivity;
import com.nordevo.mkjainclasses.adapter.GalleryAdapter;
import com.nordevo.mkjainclasses.listener.EndlessRecyclerScrollListener;
import com.nordevo.mkjainclasses.model.gallery.Galleries;
import com.nordevo.mkjainclasses.model.gallery.GalleryResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleryFragment extends BaseFragment implements GalleryAdapter.ClickListener {

    GalleryResponse galleryResponse;
    GalleryAdapter adapter;
    /**
     * The single list the adapter holds; pages are appended to it and the adapter notified, and
     * onItemClick indexes it by grid position.
     */
    List<Galleries> galleries = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.txt_no_images)
    TextView txtNoImages;
    @BindView(R.id.txt_head)
    TextView textViewHead;
    @BindView(R.id.img_view_placeholder)
    ImageView imgViewPlaceHolder;
    @BindView(R.id.img_back)
    ImageView imageViewBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rl_nolive)
    RelativeLayout relativeNoImages;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.activity_gallery2)
    CoordinatorLayout activityGallery2;
    private EndlessRecyclerScrollListener scrollListener;
    /**
     * The last page asked for by the scroll listener; it starts again at 1 whenever the view is
     * rebuilt.
     */
    private int currentPage = 1;
    /**
     * Set in onAttach and used for typefaces, the adapter and the thumbnail intent.
     */
    protected FragmentActivity fragmentActivity;
    // Set after a page came back with items or failed, cleared before the next page is requested
    private boolean isLoading = false;

    public GalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is not a FragmentActivity.
        this.fragmentActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gallery, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two albums per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        textViewHead.setTypeface(UIUtils.getTypeface(fragmentActivity, TSTypeface.MEDIUM));
        txtNoImages.setTypeface(UIUtils.getTypeface(fragmentActivity, TSTypeface.MEDIUM));

        scrollListener = new EndlessRecyclerScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // isLoading works as a "may load more" flag: it is set after a page returns items
                // or fails. A page that returns empty leaves it false, which stops further paging.
                if (isLoading) {
                    isLoading = false;
                    currentPage = page;
                    loadGalleries(page);
                }
            }
        };
        // The listener is attached before the first load, so a scroll arriving before page 1
        // returns finds isLoading false and requests nothing.
        recyclerView.addOnScrollListener(scrollListener);

        // The view is rebuilt when the fragment comes back, so the list starts again.
        galleries.clear();
        adapter = null;
        currentPage = 1;
        loadGalleries(currentPage);
    }

    /**
     * Asynchronous; the result arrives on the main thread, and the progress bar is hidden in every
     * outcome.
     */
    public void loadGalleries(int page) {
        RestClient.getApiService().getGallery(page).enqueue(new Callback<GalleryResponse>() {
            @Override
            public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);

                    // A missing body or an empty page stops paging and changes no view apart from
                    // the progress bar.
                    if (response.body() == null || response.body().getGalleries() == null || response.body().getGalleries().isEmpty()) {
                        isLoading = false;
                        return;
                    }
                    isLoading = true;
                    galleryResponse = response.body();
                    // success false hides the whole grid and shows the no-images view, even when
                    // earlier pages were already shown.
                    if (galleryResponse.getSuccess()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        relativeNoImages.setVisibility(View.GONE);
                        galleries.addAll(galleryResponse.getGalleries());
                        // The adapter is null only for the first page after onViewCreated resets
                        // it; later pages just notify, because the adapter shares the galleries
                        // list.
                        if (adapter == null) {
                            adapter = new GalleryAdapter(fragmentActivity, galleries);
                            adapter.setClickListener(GalleryFragment.this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        relativeNoImages.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // As a failure below: the failed page is asked for again on the next scroll.
                    if (!galleries.isEmpty()) {
                        scrollListener.loadFailed();
                    }
                    isLoading = true;
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GalleryResponse> call, Throwable t) {
                // Galleries of earlier pages stay in view, and the failed page is asked for again
                // on the next scroll; the no-images view only stands for none.
                if (galleries.isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                    relativeNoImages.setVisibility(View.VISIBLE);
                } else {
                    scrollListener.loadFailed();
                }
                isLoading = true;
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the album cover open the thumbnails; the args Bundle is never used.
        if (view.getId() == R.id.galleryImage) {
            Bundle args = new Bundle();
            Intent intent = new Intent(fragmentActivity, ThumbnailActivity.class);
            // The rows list is cast to Serializable for the extra, so its runtime type must be
            // serializable or this throws ClassCastException.
            intent.putExtra("id", galleries.get(position).getId());
            intent.putExtra("data", (Serializable) galleries.get(position).getGalleryRows());
            startActivity(intent);

        }
    }

}
