/*
 * Stand-in for com.stephentuso.welcome.WelcomeConfiguration (Welcome library): the pages of a
 * welcome screen, their default background colour and whether swiping past the last page
 * dismisses the screen.
 */
package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WelcomeConfiguration {
    private final List<WelcomePage<?>> pages;
    private final int defaultBackgroundColorRes;
    private final boolean swipeToDismiss;

    private WelcomeConfiguration(Builder builder) {
        this.pages = new ArrayList<>(builder.pages);
        this.defaultBackgroundColorRes = builder.defaultBackgroundColorRes;
        this.swipeToDismiss = builder.swipeToDismiss;
    }

    public List<WelcomePage<?>> getPages() {
        return pages;
    }

    public int getDefaultBackgroundColorRes() {
        return defaultBackgroundColorRes;
    }

    public boolean getSwipeToDismiss() {
        return swipeToDismiss;
    }

    public static class Builder {
        private final List<WelcomePage<?>> pages = new ArrayList<>();
        private int defaultBackgroundColorRes;
        private boolean swipeToDismiss;

        /**
         * The context is neither kept nor used here, whereas the library's builder keeps it to
         * resolve resources.
         */
        public Builder(Context context) {
        }

        public Builder defaultBackgroundColor(int colorRes) {
            this.defaultBackgroundColorRes = colorRes;
            return this;
        }

        public Builder page(WelcomePage<?> page) {
            pages.add(page);
            return this;
        }

        public Builder swipeToDismiss(boolean swipeToDismiss) {
            this.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public WelcomeConfiguration build() {
            return new WelcomeConfiguration(this);
        }
    }
}
