/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (Google Play services
 * auth): only the call that signin/internal/zzx.java makes, under its short name.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    /**
     * revokeAccess(GoogleApiClient).
     */
    PendingResult<Status> a(GoogleApiClient client);
}
