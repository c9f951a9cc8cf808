/*
 * Stand-in for com.stephentuso.welcome.WelcomeActivity (Welcome library): shows the pages of
 * configuration() in a ViewPager, each on its background colour. With swipeToDismiss, an empty
 * page follows the last one, and reaching it ends the screen with RESULT_OK.
 */
package com.stephentuso.welcome;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class WelcomeActivity extends AppCompatActivity {
    private WelcomeConfiguration configuration;

    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = configuration();
        // Only the pager is shown: unlike the library, there are no skip, next or done buttons and
        // no page indicator, so swiping is the only way through the pages.
        ViewPager viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (configuration.getSwipeToDismiss() && position == configuration.getPages().size()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        setContentView(viewPager);
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return configuration.getPages().size() + (configuration.getSwipeToDismiss() ? 1 : 0);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            List<WelcomePage<?>> pages = configuration.getPages();
            View view;
            if (position < pages.size()) {
                WelcomePage<?> page = pages.get(position);
                view = page.createView(LayoutInflater.from(WelcomeActivity.this), container);
                int colorRes = page.getBackgroundColorRes() != 0 ? page.getBackgroundColorRes() : configuration.getDefaultBackgroundColorRes();
                if (colorRes != 0) {
                    view.setBackgroundColor(ContextCompat.getColor(WelcomeActivity.this, colorRes));
                }
            } else {
                view = new View(WelcomeActivity.this);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
