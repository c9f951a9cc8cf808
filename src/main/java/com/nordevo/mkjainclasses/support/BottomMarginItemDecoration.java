/*
 * Adds the same bottom gap, in pixels, under every RecyclerView item while leaving the other sides
 * at zero.
 */
package com.nordevo.mkjainclasses.support;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomMarginItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpaceHeight;

    public BottomMarginItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // This is set after the super call, which resets the rect to zero, so only the bottom
        // offset is non-zero.
        outRect.bottom = verticalSpaceHeight;

    }
}
