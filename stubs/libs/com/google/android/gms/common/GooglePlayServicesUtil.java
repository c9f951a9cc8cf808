/*
 * Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (Google Play services
 * basement): only the uid check that signin/internal/zzx.java calls.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private GooglePlayServicesUtil() {
    }

    /**
     * isGooglePlayServicesUid(Context, int), under the name zzx.java calls: true when one of the
     * packages that the PackageManager lists for the uid is Google Play services.
     */
    public static boolean zzb(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String name : packages) {
            if (GOOGLE_PLAY_SERVICES_PACKAGE.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
