/*
 * Stand-in for com.google.android.gms.auth.api.Auth (Google Play services auth), with the short
 * field names that signin/internal/zzx.java uses. Sign-in services are not rebuilt: a
 * revocation made through the stand-in client only reports success.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    /**
     * GOOGLE_SIGN_IN_API.
     */
    public static final Api<GoogleSignInOptions> e = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    /**
     * GoogleSignInApi.
     */
    public static final GoogleSignInApi h = new GoogleSignInApi() {
        @Override
        public PendingResult<Status> a(GoogleApiClient client) {
            return new PendingResult<>(new Status(0));
        }
    };

    private Auth() {
    }
}
