/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID, pre-AndroidX):
 * the token is made once per install and kept in the "com.google.android.gms.appid"
 * SharedPreferences of the running application, found through
 * android.app.ActivityThread.currentApplication().
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * The token is made on the device from random bytes, stored and returned at once, so getToken()
 * never gives null here, whereas the library gets its token from the server and gives null until
 * one is available.
 */
public class FirebaseInstanceId {
    private static final String PREFS_NAME = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        SharedPreferences preferences = application().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = randomString(8) + ":" + randomString(105);
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private static String randomString(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
