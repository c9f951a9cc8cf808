/*
 * A LinearLayoutManager whose vertical scrolling follows the scrollEnabled flag rather than the
 * orientation.
 */
package com.nordevo.mkjainclasses.manager;

import android.support.v7.widget.LinearLayoutManager;

public class VerticalLayoutManager extends LinearLayoutManager {

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }

    private boolean scrollEnabled;

    protected VerticalLayoutManager(){
        super(null);
    }
}
