/*
 * A shared connectivity checker. getInstance stores the application context of any non-null
 * context in a static field and returns the single instance, or null when given null. isOnline
 * asks ConnectivityManager for the active network and reports whether it is both available and
 * connected.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class InternetStatus {
    boolean connected = false;
    ConnectivityManager connectivityManager;
    static Context appContext;
    private static InternetStatus instance = new InternetStatus();




    public static InternetStatus getInstance(Context ctx){
        if(ctx == null)
        {
            return null;
        }else {

            appContext = ctx.getApplicationContext();
            return instance;
        }
    }

    public boolean isOnline() {
        try {

            connectivityManager=(ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            connected = (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected());
            return connected;

        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        // On an exception this returns the result of the last successful check, which is false if
        // none has succeeded.
        return connected;
    }
}
