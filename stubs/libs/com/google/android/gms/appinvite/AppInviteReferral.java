/*
 * Stand-in for com.google.android.gms.appinvite.AppInviteReferral (Google Play services App
 * Invite): reads the deep link of an invitation intent, which the AppInvite stand-in carries as
 * the intent's data Uri.
 */
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteReferral {
    private AppInviteReferral() {
    }

    public static String getDeepLink(Intent referralIntent) {
        if (referralIntent == null || referralIntent.getData() == null) {
            return null;
        }
        return referralIntent.getData().toString();
    }
}
