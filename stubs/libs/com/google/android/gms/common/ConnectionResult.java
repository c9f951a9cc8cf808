/*
 * Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services base): the
 * outcome of connecting a GoogleApiClient.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * isSuccess(), under the name that signin/internal/zzx.java calls.
     */
    public boolean b() {
        return statusCode == SUCCESS;
    }
}
