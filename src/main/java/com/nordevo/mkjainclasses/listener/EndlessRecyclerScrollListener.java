package com.nordevo.mkjainclasses.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Same paging logic as EndlessRecyclerOnScrollListener; pages count from 1, so the first request
 * is page 2.
 */
public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The tag names the other listener class, not this one.
     */
    private static final String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int currentPage = 1;

    private LinearLayoutManager layoutManager;

    protected EndlessRecyclerScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (loading) {
            // An empty or shrunk list keeps loading true, so no further page is requested until
            // items arrive or loadFailed is called.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Four is the look-ahead: loading starts once the first visible row is within four rows of
        // the last full screen.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + 4)) {
            // End has been reached
            currentPage++;

            onLoadMore(currentPage);

            // Set after the callback, so a synchronous load that adds items is seen only on the
            // next scroll.
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);

    /**
     * Called when the page last asked for failed to load, so that the next scroll asks for it again.
     */
    public void loadFailed() {
        loading = false;
        currentPage--;
    }
}
