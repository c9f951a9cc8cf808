/*
 * Shows a list of remarks fetched from the server, either for the signed-in student or for a
 * student id and role id passed in the intent. onCreate binds the views and reads the stored
 * student profile JSON to get a default user id. It fixes the response type at "2" and then passes
 * the launch intent to handleIntent, which chooses between the login screen, a no-internet
 * snackbar, loadTeacherRemarks and loadRemarks. Both loaders post through the same submitRemarks
 * call and switch among the progress bar, the list and the empty-state layout in the same way.
 * They differ only in the parameters they send and the adapter they bind.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.RemarksAdapter;
import com.nordevo.mkjainclasses.adapter.TeacherViewRemarksAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.remarks.FetchRemarks;
import com.nordevo.mkjainclasses.model.remarks.Remark;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RemarksActivity extends BaseActivity {

    RecyclerView recyclerView;
    RemarksAdapter remarksAdapter;
    CoordinatorLayout coordinatorLayout;
    ImageView closeButton;
    FetchRemarks fetchRemarks;
    /**
     * Set to "2" in onCreate and sent as response_type by both loaders.
     */
    String responseType;
    SharedPreferences preferences;
    List<Remark> remarks;
    RelativeLayout noDataLayout;
    TextView headingText;
    ProgressBar progressBar;
    /**
     * Starts as the id in the stored profile JSON; handleIntent may replace it with a "user_id"
     * extra before loading.
     */
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remarks);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.rv_remarks);
        headingText = (TextView) findViewById(R.id.tvHeading);

        headingText.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_no);
        preferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        // The "{}" default lets Gson still build a Details object when no profile has been saved
        // yet.
        String json = preferences.getString("student_data", "{}");
        userId = new Gson().fromJson(json, Details.class)
                .getUserID();
        responseType = "2";

        // The data Uri is used only when the user is logged out, to remember the launch link
        // before redirecting.
        handleIntent(getIntent().getData(), getIntent());
    }


    /**
     * Posts response_type and student_id and binds the result to RemarksAdapter. The map is raw
     * because the values mix a String and an int, so student_id goes to the API as a number rather
     * than text.
     */
    private void loadRemarks(String rType, int userid) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap param = new HashMap<>();
        param.put("response_type", rType);
        param.put("student_id", userid);
        RestClient.getApiService().submitRemarks(param).enqueue(new retrofit2.Callback<FetchRemarks>() {
            @Override
            public void onResponse(Call<FetchRemarks> call, Response<FetchRemarks> response) {
                // Every branch of both callbacks hides the progress bar, so the spinner does not
                // stay up after any outcome.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    fetchRemarks = response.body();
                    // The type is compared case-insensitively, so "OK" also counts; any other
                    // value shows the empty-state layout instead of the list.
                    if (fetchRemarks.getType().equalsIgnoreCase("ok")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        remarks = fetchRemarks.getResponce().getRemarks();
                        // A new adapter is built on each load rather than updating an existing
                        // one.
                        remarksAdapter = new RemarksAdapter(RemarksActivity.this, remarks);
                        recyclerView.setAdapter(remarksAdapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<FetchRemarks> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends every value as a String, adds role_id, and binds TeacherViewRemarksAdapter instead of
     * RemarksAdapter; its visibility handling matches loadRemarks.
     */
    private void loadTeacherRemarks(String rType, String studentId,String roleId) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> param = new HashMap<>();
        param.put("response_type", rType);
        param.put("student_id", studentId);
        param.put("role_id", roleId);
        RestClient.getApiService().submitRemarks(param).enqueue(new retrofit2.Callback<FetchRemarks>() {
            @Override
            public void onResponse(Call<FetchRemarks> call, Response<FetchRemarks> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    fetchRemarks = response.body();
                    if (fetchRemarks.getType().equalsIgnoreCase("ok")) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        remarks = fetchRemarks.getResponce().getRemarks();
                        TeacherViewRemarksAdapter mAdapter = new TeacherViewRemarksAdapter(RemarksActivity.this, remarks);
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<FetchRemarks> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks login first, then connectivity, and only then decides which loader to call.
     */
    private void handleIntent(Uri data, Intent intent) {
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(this).isOnline()) {

                // The mere presence of the "id" key selects this path; both extras are read as
                // strings and passed on unchanged.
                if (getIntent().hasExtra("id")) {
                    String id = getIntent().getStringExtra("id");
                    String role_id=getIntent().getStringExtra("role_id");
                    loadTeacherRemarks(responseType, id,role_id);
                } else {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        if (bundle.containsKey("user_id")) {
                            // An int "user_id" extra overrides the id taken from the stored
                            // profile.
                            userId = bundle.getInt("user_id");
                        }
                        // Make the matching stored student profile the active one
                        if (userId == Utils.getUserIdFirst(this)) {
                            userId = Utils.getUserIdFirst(this);
                            String student_data = Utils.getStudentDataFirst(this);
                            // Writes the matching slot's id and profile JSON back to preferences
                            // so the active profile follows the remark being opened. If the id
                            // matches none of the three slots, preferences are left unchanged but
                            // the id is still used for the request.
                            Utils.getPreferences(RemarksActivity.this).edit().putInt("user_id", userId).putString("student_data", student_data).apply();
                        } else if (userId == Utils.getUserIdSecond(this)) {
                            userId = Utils.getUserIdSecond(this);
                            String student_data = Utils.getStudentDataSecond(this);
                            Utils.getPreferences(RemarksActivity.this).edit().putInt("user_id", userId).putString("student_data", student_data).apply();
                        } else if (userId == Utils.getUserIdThird(this)) {
                            userId = Utils.getUserIdThird(this);
                            String student_data = Utils.getStudentDataThird(this);
                            Utils.getPreferences(RemarksActivity.this).edit().putInt("user_id", userId).putString("student_data", student_data).apply();
                        }
                    }
                    // Also runs when there are no extras, using the id read in onCreate.
                    loadRemarks(responseType, userId);
                }
            } else {
                // When offline, no request is made, and the list and empty-state layout keep their
                // initial visibility.
                UIUtils.showSnackBar(RemarksActivity.this, coordinatorLayout, R.string.no_internet_snack_title, R.string.no_internet_snack_message);
            }
        } else {
            if (data != null) {
                // Saves the incoming link as a string through Utils.setSavedValue before leaving
                // for login.
                Utils.setSavedValue(data.toString());
            }

            // Login selection is started in a new task.
            NavigationManager.startActivityInNewTask(this,
                    LoginSelectionActivity.class);
        }
    }
}
