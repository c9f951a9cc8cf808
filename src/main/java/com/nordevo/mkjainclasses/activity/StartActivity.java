/*
 * Builds a three-page welcome slideshow for the welcome library's WelcomeActivity, with each page
 * a fullscreen parallax layout on its own background colour. The first page's colour is also the
 * default background, and swipeToDismiss lets the user close the slideshow by swiping past the
 * last page.
 */
package com.nordevo.mkjainclasses.activity;

import com.nordevo.mkjainclasses.R;
import com.stephentuso.welcome.FullscreenParallaxPage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;

public class StartActivity extends WelcomeActivity {

    @Override
    protected WelcomeConfiguration configuration() {
        return new WelcomeConfiguration.Builder(this)
                .defaultBackgroundColor(R.color.welcome_bg_one)
                .page(new FullscreenParallaxPage(R.layout.welcome_page_one)
                        .background(R.color.welcome_bg_one))
                .page(new FullscreenParallaxPage(R.layout.welcome_page_two)
                        .background(R.color.color_others))
                .page(new FullscreenParallaxPage(R.layout.welcome_page_three)
                        .background(R.color.color_holiday))
                .swipeToDismiss(true)
                .build();
    }
}
