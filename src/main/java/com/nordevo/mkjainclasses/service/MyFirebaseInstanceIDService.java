/*
 * Sends the device's current FCM token to the server whenever Firebase refreshes it.
 * onTokenRefresh reads the new token and passes it, together with the stored user id, to
 * registerToken. registerToken queues a Retrofit call, so onTokenRefresh returns before the server
 * answers.
 */
package com.nordevo.mkjainclasses.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.nordevo.mkjainclasses.model.fcmDeviceRegistration.FCMDeviceRegistrationResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.AppConfig;
import com.nordevo.mkjainclasses.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseInstanceIDService";

    SharedPreferences prefs;

    /**
     * Called when the InstanceID token is updated; sends the token to the server.
     */

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        prefs = getSharedPreferences(AppConfig.KEY_PREFS_NAME, Context.MODE_PRIVATE);

        // The token is tied to whatever user id is stored at the moment of the refresh.
        registerToken(refreshedToken, Utils.getUserId(getApplicationContext()), "");
    }

    /**
     * enqueue runs the request on a background thread, and Retrofit on Android delivers onResponse
     * or onFailure on the main thread.
     */
    public void registerToken(String token, int userId, String uniqId) {
        Call<FCMDeviceRegistrationResponse> fcmDeviceRegistrationResponseCall = RestClient.getApiService().updateDeviceToken(token, userId);
        fcmDeviceRegistrationResponseCall.enqueue(new Callback<FCMDeviceRegistrationResponse>() {
            @Override
            public void onResponse(Call<FCMDeviceRegistrationResponse> call, Response<FCMDeviceRegistrationResponse> response) {
                response.body();
            }

            @Override
            public void onFailure(Call<FCMDeviceRegistrationResponse> call, Throwable t) {

            }
        });
    }

}
