package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.utility.Utils;

/**
 * Base of the app's screens. Images and files are served by the same school server as the API, so
 * baseUrl (the prefix callers put before relative image and file paths) follows RestClient.baseUrl.
 */
public class BaseActivity extends AppCompatActivity {

    public static String baseUrl = fileBaseUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken again on every screen, so a changed API host is followed by the image prefix too.
        baseUrl = fileBaseUrl();
        Utils.setBaseActivity(this);
    }

    private static String fileBaseUrl() {
        String host = RestClient.baseUrl;
        return host.endsWith("/") ? host : host + "/";
    }
}
