package com.nordevo.mkjainclasses.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Requests the next page when the list nears its end, at most once per growth in item count.
 */
public abstract class EndlessRecyclerOnScrollListener extends
        RecyclerView.OnScrollListener {
    private static final String TAG = "EndlessRecyclerOnScrollListener";
    private int previousTotal = 0;
    /**
     * Starts true so the first layout, once items exist, sets the baseline instead of loading.
     */
    private boolean loading = true;
    private int currentPage = 1;
    private LinearLayoutManager layoutManager;

    protected EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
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
            // Loading ends when the count grows, or through loadFailed; a load adding no items
            // leaves it stuck until the count rises.
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Triggers within four items of the end: total 20, 10 visible, first visible 6 gives 10 <=
        // 10, so page 2 loads.
        if (!loading && totalItemCount - visibleItemCount <= (firstVisibleItem + 4)) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int pageNo);

    /**
     * Called when the page last asked for failed to load, so that the next scroll asks for it again.
     */
    public void loadFailed() {
        loading = false;
        currentPage--;
    }
}
