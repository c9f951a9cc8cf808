package com.nordevo.mkjainclasses.application;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;

/**
 * Application class: keeps the application context for code that has no other Context, and sets
 * up ActiveAndroid, which stores the com.activeandroid.Model rows.
 */
public class MyApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ActiveAndroid.initialize(this);
    }
}
