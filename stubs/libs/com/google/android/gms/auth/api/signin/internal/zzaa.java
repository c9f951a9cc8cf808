/*
 * Stand-in for the sign-in storage that zzx.java reads (play-services-auth internal
 * Storage, 16.0.1: signin.internal.Storage): the default account and its options, kept in the
 * "com.google.android.gms.signin" SharedPreferences (account by email, options as their scopes
 * separated by spaces). Nothing in this app signs in, so it stays empty unless written there.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;

public final class zzaa {
    static final String PREFS_NAME = "com.google.android.gms.signin";
    static final String KEY_ACCOUNT = "defaultGoogleSignInAccount";
    static final String KEY_OPTIONS = "defaultGoogleSignInOptions";

    private final SharedPreferences preferences;

    private zzaa(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Storage.getInstance(Context).
     */
    public static zzaa a(Context context) {
        return new zzaa(context);
    }

    /**
     * getSavedDefaultGoogleSignInAccount().
     */
    public GoogleSignInAccount a() {
        String email = preferences.getString(KEY_ACCOUNT, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    /**
     * getSavedDefaultGoogleSignInOptions().
     */
    public GoogleSignInOptions b() {
        String scopes = preferences.getString(KEY_OPTIONS, null);
        return scopes == null ? null : new GoogleSignInOptions(Arrays.asList(TextUtils.split(scopes, " ")));
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
