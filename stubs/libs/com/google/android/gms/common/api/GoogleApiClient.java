/*
 * Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services base). No
 * Play services process exists here, so the client connects locally: connecting always succeeds
 * and the calls made through it are answered by the stand-in APIs. Besides the real builder
 * methods SplashActivity uses, it keeps the short names that
 * auth/api/signin/internal/zzx.java calls.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private boolean connected;

    GoogleApiClient() {
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * blockingConnect(), under the name zzx.java calls.
     */
    public ConnectionResult f() {
        connected = true;
        return new ConnectionResult(ConnectionResult.SUCCESS);
    }

    /**
     * disconnect(), under the name zzx.java calls.
     */
    public void g() {
        connected = false;
    }

    /**
     * clearDefaultAccountAndReconnect(), under the name zzx.java calls. No account is held by the
     * client itself, so this only reports success.
     */
    public PendingResult<Status> i() {
        return new PendingResult<>(new Status(0));
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static final class Builder {
        private boolean autoManage;

        public Builder(Context context) {
        }

        /**
         * The client is connected as soon as it is built; as connecting cannot fail here, the
         * listener is never called.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            this.autoManage = true;
            return this;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            return this;
        }

        /**
         * addApi(Api, options), under the name zzx.java calls.
         */
        public <O extends Api.ApiOptions.HasOptions> Builder a(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient();
            if (autoManage) {
                client.f();
            }
            return client;
        }

        /**
         * build(), under the name zzx.java calls.
         */
        public GoogleApiClient b() {
            return build();
        }
    }
}
