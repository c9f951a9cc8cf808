/*
 * Stand-in for com.stephentuso.welcome.FullscreenParallaxPage (Welcome library): a page showing a
 * layout resource over the whole screen (without the parallax motion).
 */
package com.stephentuso.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FullscreenParallaxPage extends WelcomePage<FullscreenParallaxPage> {
    private final int layoutResId;

    public FullscreenParallaxPage(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutResId, container, false);
    }
}
