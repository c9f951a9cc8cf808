package com.nordevo.mkjainclasses.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordevo.mkjainclasses.model.fcmDeviceRegistration.FCMDeviceRegistrationResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

    /**
     * Logs the signed-in account out as MkJainHomeActivity.logout does: its push token is cleared
     * on the server and the keys of the slot holding it are removed, so the splash opens the role
     * picker next time.
     */
    protected void logoutAccount() {
        int userId = Utils.getUserId(this);
        RestClient.getApiService().updateDeviceToken("", userId).enqueue(new Callback<FCMDeviceRegistrationResponse>() {
            @Override
            public void onResponse(Call<FCMDeviceRegistrationResponse> call, Response<FCMDeviceRegistrationResponse> response) {
            }

            @Override
            public void onFailure(Call<FCMDeviceRegistrationResponse> call, Throwable t) {
            }
        });
        String slot = userId == Utils.getUserIdFirst(this) ? "first" : userId == Utils.getUserIdSecond(this) ? "second"
                : userId == Utils.getUserIdThird(this) ? "third" : null;
        if (slot != null) {
            SharedPreferences prefs = Utils.getPreferences(this);
            prefs.edit().remove("user_id").remove("user_id_" + slot).remove("student_data_" + slot).remove("ISLOGGED").apply();
        }
    }

    private static String fileBaseUrl() {
        String host = RestClient.baseUrl;
        return host.endsWith("/") ? host : host + "/";
    }
}
