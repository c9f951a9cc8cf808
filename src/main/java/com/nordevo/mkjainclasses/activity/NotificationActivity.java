/*
 * Lists the notifications for the current user. onCreate binds views through
 * NotificationActivity_ViewBinding and reads the role and user id from the JSON stored under
 * "student_data" in the "PREFS" preferences. handleIntent may replace the user id with a "user_id"
 * extra; when that id matches one of three stored accounts, the account becomes the active one in
 * preferences. loadNotifications then calls the API and switches between the progress bar, the
 * list and the rl empty-state layout.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.NotificationAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.notification.NotificationResponse;
import com.nordevo.mkjainclasses.model.notification.Notifications;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {
    /**
     * The view fields below are assigned by ButterKnife.bind in onCreate and cleared by the
     * binding's unbind.
     */
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Opened in onCreate; holds the stored student JSON.
     */
    SharedPreferences prefs;
    /**
     * Initial values come from the stored student data; handleIntent may overwrite userId from the
     * extras.
     */
    int userId, roleId;
    /**
     * Kept after a successful load; it is also handed to the adapter.
     */
    List<Notifications> notifications;
    NotificationResponse response;
    NotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Must follow setContentView, because binding looks up the views in the layout that was
        // just set.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        // The "{}" default makes Gson return a Details object rather than null when nothing is
        // stored, so the getter calls below do not hit a null reference.
        String json = prefs.getString("student_data", "{}");
        Details details = new Gson().fromJson(json, Details.class);
        roleId = details.getRole_id();
        userId = details.getUserID();
        handleIntent(getIntent().getData(), getIntent());


    }

    /**
     * Shows the spinner, then hides it on every outcome. The list is shown only for a successful
     * response whose success flag is true; an error status, a false flag or a network failure
     * shows rl instead.
     */
    private void loadNotifications(int userId, int roleId) {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getNotifications(userId).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    NotificationActivity.this.response = response.body();
                    if (NotificationActivity.this.response.getSuccess()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        rl.setVisibility(View.GONE);
                        // A new adapter is built for each load, replacing any previous list.
                        notifications = NotificationActivity.this.response.getNotifications();
                        adapter = new NotificationAdapter(NotificationActivity.this, notifications);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        rl.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Logged-out users have the URI stored and are sent to login in a new task. Offline users get
     * only a snackbar, and nothing is loaded.
     */
    private void handleIntent(Uri data, Intent intent) {
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(NotificationActivity.this).isOnline()) {
                Bundle b = intent.getExtras();
                if (b != null) {
                    if (b.containsKey("user_id")) {
                        userId = b.getInt("user_id");
                    }
                    // Compares the id with each of three stored accounts in order. The first match
                    // writes that account's id and student JSON into the preferences as the active
                    // account. With no match, the preferences stay unchanged but the extra's id is
                    // still used.
                    if (userId == Utils.getUserIdFirst(this)) {
                        userId = Utils.getUserIdFirst(this);
                        String json = Utils.getStudentDataFirst(this);
                        Utils.getPreferences(this).edit().putInt("user_id", userId).putString("student_data", json).apply();
                    } else if (userId == Utils.getUserIdSecond(this)) {
                        userId = Utils.getUserIdSecond(this);
                        String json = Utils.getStudentDataSecond(this);
                        Utils.getPreferences(this).edit().putInt("user_id", userId).putString("student_data", json).apply();
                    } else if (userId == Utils.getUserIdThird(this)) {
                        userId = Utils.getUserIdThird(this);
                        String json = Utils.getStudentDataThird(this);
                        Utils.getPreferences(this).edit().putInt("user_id", userId).putString("student_data", json).apply();
                    }

                }
                // Runs whether or not extras were present, using the stored id or the one taken
                // from "user_id".
                loadNotifications(userId, roleId);
            } else {
                UIUtils.showSnackBar(this, coordinatorLayout, R.string.connected, R.string.not_connected);
            }
        } else {
            // The URI is kept so that it can be reached again after login.
            if (data != null)
                Utils.setSavedValue(data.toString());
            NavigationManager.startActivityInNewTask(NotificationActivity.this, LoginSelectionActivity.class);
        }

    }

}
