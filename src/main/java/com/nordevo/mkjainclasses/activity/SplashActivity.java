/*
 * Entry screen that decides where the app goes next. It styles the welcome text and, on Lollipop
 * and later, sets up a shared-element transition and a fade. A "link" extra that NavigationManager
 * can turn into an intent opens that screen at once. Otherwise it asks the App Invite API for a
 * pending invitation. A successful result whose deep link has host event, news or notice and a
 * non-empty id opens the matching detail screen; any other successful result goes to home or login
 * depending on the ISLOGGED flag. A failed lookup makes the same home-or-login choice after a
 * two-second delay. The handler and runnable fields are shared with onBackPressed, which cancels
 * that pending step.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

public class SplashActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    private static int splashTimeOut = 3000;
    TextView welcomeText;
    SharedPreferences preferences;
    Handler handler;
    Runnable runnable;
    /**
     * Holds the activity itself, so intents can be built inside the anonymous callbacks where
     * "this" means the callback.
     */
    Context context = this;
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        welcomeText = (TextView) findViewById(R.id.tvWelcome);
        welcomeText.setTypeface(UIUtils.getTypeface(this, TSTypeface.BOLD));

        final int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // Transition names and window transitions need API 21, so older devices skip the animation
        // setup.
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            welcomeText.setTransitionName("splash");
            Fade fade = new Fade();
            fade.setDuration(100);
            getWindow().setSharedElementReenterTransition(TransitionInflater.from(this).inflateTransition(R.transition.shared_element_reenter));
            getWindow().setEnterTransition(fade);
        }

        // Same preference file that isLoggedIn reads.
        preferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        handler = new Handler();

        // A "link" extra (e.g. from a notification) opens its target screen directly
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                if (key.equals("link")) {
                    Intent intent = NavigationManager.buildIntentFromUri(this, value, "");
                    // If the link cannot be turned into an intent, the loop goes on and startup
                    // falls through to the invitation check.
                    if (intent != null) {
                        handler.removeCallbacks(runnable);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        this.finish();
                        // Returning here skips creating the API client and looking up an
                        // invitation.
                        return;
                    }

                }
            }
        }
        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // reports failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(AppInvite.API)
                .build();
        // Check for App Invite invitations and launch deep-link activity if possible.

        boolean autoLaunchDeepLink = false;
        AppInvite.AppInviteApi.getInvitation(googleApiClient, this, autoLaunchDeepLink)
                .setResultCallback(new ResultCallback<AppInviteInvitationResult>() {
                    @Override
                    public void onResult(@NonNull AppInviteInvitationResult result) {
                        if (result.getStatus().isSuccess()) {
                            // Extract information from the intent
                            String deepLink = AppInviteReferral.getDeepLink(result.getInvitationIntent());
                            Uri uri = Uri.parse(deepLink);
                            String id = uri.getQueryParameter("id");
                            // Hosts are compared case-insensitively, and each detail route also
                            // needs a non-empty "id" query parameter.
                            if (uri != null && uri.getHost().equalsIgnoreCase("event") && !TextUtils.isEmpty(id)) {
                                Intent contentIntent = new Intent(context, EventDetailActivity.class);
                                // The whole deep link is passed as the intent data so the detail
                                // screen can read it.
                                contentIntent.setData(uri);
                                startActivity(contentIntent);
                                finish();
                            } else if (uri != null && uri.getHost().equalsIgnoreCase("news") && !TextUtils.isEmpty(id)) {
                                Intent contentIntent = new Intent(context, NewsDetailActivity.class);
                                contentIntent.setData(uri);
                                startActivity(contentIntent);
                                finish();
                            } else if (uri != null && uri.getHost().equalsIgnoreCase("notice") && !TextUtils.isEmpty(id)) {
                                Intent contentIntent = new Intent(context, NoticeDetailActivity.class);
                                contentIntent.setData(uri);
                                startActivity(contentIntent);
                                finish();
                            } else {
                                if (isLoggedIn()) {
                                    startActivity(new Intent(context, MkJainHomeActivity.class));
                                    finish();
                                } else {
                                    Intent contentIntent = new Intent(context, LoginSelectionActivity.class);
                                    // Shares the welcome text under the transition_news_title
                                    // name, together with the status bar background, so the login
                                    // screen can animate from the splash.
                                    ActivityOptionsCompat options = ActivityOptionsCompat.
                                            makeSceneTransitionAnimation(SplashActivity.this, new Pair<View, String>(findViewById(R.id.tvWelcome),
                                                            getString(R.string.transition_news_title)),
                                                    Pair.create(findViewById(android.R.id.statusBarBackground),
                                                            Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
                                    ActivityCompat.startActivity(context, contentIntent, options.toBundle());
                                    finish();
                                }
                            }
                        } else {
                            // Kept in a field so onBackPressed can cancel it before it fires.
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (isLoggedIn()) {
                                        startActivity(new Intent(context, MkJainHomeActivity.class));
                                        finish();
                                    } else {
                                        Intent i = new Intent(context, LoginSelectionActivity.class);
                                        startActivity(i);
                                        finish();
                                    }
                                }
                            };
                            // Waits 2000 ms before choosing between home and login.
                            handler.postDelayed(runnable, 2000);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing null removes every pending callback and message, so the delayed navigation
        // cannot start after the user has backed out.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent; no routing is done for an intent that arrives while the
        // splash is open.
        setIntent(intent);
    }

    public boolean isLoggedIn() {
        // Reads the ISLOGGED flag and treats a missing flag as logged out.
        return preferences.getBoolean("ISLOGGED", false);
    }
}
