/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Google Play services
 * auth): the scopes a sign-in asks for. Keeps the short name that
 * signin/internal/zzx.java uses for DEFAULT_SIGN_IN.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library class, which keeps Scope objects plus account and server settings in its
 * SafeParcelable layout, this stub keeps only scope strings and parcels them as a plain string
 * list.
 */
public class GoogleSignInOptions implements Api.ApiOptions.HasOptions, Api.ApiOptions.NotRequiredOptions, Parcelable {
    /**
     * DEFAULT_SIGN_IN: the user's id and basic profile.
     */
    public static final GoogleSignInOptions f = new GoogleSignInOptions(Arrays.asList("openid", "profile"));

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel source) {
            return new GoogleSignInOptions(source.createStringArrayList());
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    private final ArrayList<String> scopes;

    public GoogleSignInOptions(List<String> scopes) {
        this.scopes = new ArrayList<>(scopes);
    }

    public List<String> getScopes() {
        return new ArrayList<>(scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(scopes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GoogleSignInOptions && scopes.equals(((GoogleSignInOptions) other).scopes);
    }

    @Override
    public int hashCode() {
        return scopes.hashCode();
    }
}
