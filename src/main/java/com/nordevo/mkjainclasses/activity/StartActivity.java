package com.nordevo.mkjainclasses.activity;

import com.stephentuso.welcome.FullscreenParallaxPage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;

public class StartActivity extends WelcomeActivity {

    @Override
    protected WelcomeConfiguration configuration() {
        return new WelcomeConfiguration.Builder(this)
                .defaultBackgroundColor(2131099705)
                .page(new FullscreenParallaxPage(2131493068)
                        .background(2131099705))
                .page(new FullscreenParallaxPage(2131493069)
                        .background(2131099906))
                .page(new FullscreenParallaxPage(2131493067)
                        .background(2131099767))
                .swipeToDismiss(true)
                .build();
    }
}
