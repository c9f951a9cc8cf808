/*
 * Stand-in for com.google.android.gms.appinvite.AppInvite (Google Play services App Invite). An
 * invitation is found when the activity was launched with a deep link (a data Uri in its intent):
 * the result is then successful and carries that intent; otherwise the result is not successful.
 * autoLaunchDeepLink is not acted on (the app passes false).
 */
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class AppInvite {
    /** CommonStatusCodes.ERROR */
    private static final int STATUS_ERROR = 13;

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppInvite.API");

    public static final AppInviteApi AppInviteApi = new AppInviteApi() {
        @Override
        public PendingResult<AppInviteInvitationResult> getInvitation(GoogleApiClient client, Activity activity, boolean autoLaunchDeepLink) {
            Intent launch = activity.getIntent();
            if (launch != null && launch.getData() != null) {
                return new PendingResult<AppInviteInvitationResult>(new InvitationResult(new Status(0), new Intent(launch)));
            }
            return new PendingResult<AppInviteInvitationResult>(new InvitationResult(new Status(STATUS_ERROR), null));
        }
    };

    private AppInvite() {
    }

    private static final class InvitationResult implements AppInviteInvitationResult {
        private final Status status;
        private final Intent invitationIntent;

        InvitationResult(Status status, Intent invitationIntent) {
            this.status = status;
            this.invitationIntent = invitationIntent;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public Intent getInvitationIntent() {
            return invitationIntent;
        }
    }
}
