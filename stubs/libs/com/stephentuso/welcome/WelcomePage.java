/*
 * Stand-in for com.stephentuso.welcome.WelcomePage (Welcome library): one page of a welcome
 * screen, with its background colour resource (0: the configuration's default).
 */
package com.stephentuso.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class WelcomePage<T extends WelcomePage<T>> {
    private int backgroundColorRes;

    @SuppressWarnings("unchecked")
    public T background(int colorRes) {
        this.backgroundColorRes = colorRes;
        return (T) this;
    }

    int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    /**
     * Makes the page's view; the library makes a Fragment instead.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);
}
