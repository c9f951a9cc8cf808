/*
 * Slows or speeds ViewPager page changes by using reflection to replace the pager's internal
 * Scroller with a subclass that multiplies every scroll duration by a factor. Both constructors
 * install the replacement. If reflection fails, the error is printed, scroller stays null, the
 * pager keeps its default timing and setScrollDurationFactor does nothing.
 */
package com.nordevo.mkjainclasses.support;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager whose page change animation can be slowed by a factor (setScrollDurationFactor).
 */
public class SmoothViewPager extends ViewPager {

    private ScrollerCustomDuration scroller;

    public SmoothViewPager(Context context) {
        super(context);
        installScroller();
    }

    public SmoothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    /**
     * ViewPager keeps its Scroller in a private field, so it is swapped for one that stretches the
     * duration of every scroll.
     */
    private void installScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // The pager's own static interpolator is reused, so only the timing changes and the
            // easing curve stays the same.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        if (scroller != null) {
            scroller.setScrollDurationFactor(scrollFactor);
        }
    }

    private static class ScrollerCustomDuration extends Scroller {
        /**
         * A factor of 1 keeps the duration the pager asked for, and 2 doubles it.
         */
        private double scrollFactor = 1;

        ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        void setScrollDurationFactor(double scrollFactor) {
            this.scrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Example: a 600 ms scroll with factor 2.5 runs for 1500 ms; the cast drops any
            // fraction of a millisecond.
            super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
        }
    }
}
