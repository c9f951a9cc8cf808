/*
 * Shows a list of class tests for the current user. onCreate reads the stored user id, prepares
 * the list and hides the empty view, then hands the launching intent to handleIntent. Without a
 * login, it remembers any deep-link uri and opens login selection; when offline, it only shows a
 * snackbar. Otherwise a "user_id" extra may switch the stored user to the first, second or third
 * saved account before loadClassTests fetches the tests. The result either fills the adapter or is
 * replaced by the empty view.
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

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.ClassTestAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.classtest.ClassTestResponse;
import com.nordevo.mkjainclasses.model.classtest.Classtest;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassTestActivity extends BaseActivity {

    RecyclerView recyclerView;
    /**
     * Starts as the id from "student_data"; handleIntent may replace it before the tests are
     * loaded.
     */
    int userId;
    ProgressBar progressBar;
    ClassTestResponse classTestResponse;
    SharedPreferences prefs;
    ClassTestAdapter adapter;
    List<Classtest> classTests;
    RelativeLayout emptyView;
    CoordinatorLayout coordinatorLayout;
    ImageView backButton;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.fragment_class_test);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.framelayout_content);

        // ProgressBar progressBar
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String json = prefs.getString("student_data", "{}");
        // student is JSON object of student
        Details student = new Gson().fromJson(json, Details.class);
        // With no "student_data" saved, "{}" gives id 0 and handleIntent opens login selection.
        userId = student.getUserID(); // User_Id

        recyclerView = (RecyclerView)findViewById (R.id.class_test_content_main);

        // A vertical, non-reversed list.
        LinearLayoutManager layoutManager = new LinearLayoutManager (getApplicationContext(), LinearLayoutManager.VERTICAL,false);

        //set layout to RecycleViews
        recyclerView.setLayoutManager (layoutManager);
        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        // The empty view stays hidden until a load fails or returns a false status.
        emptyView.setVisibility (View.GONE);

        // The intent's data uri is the deep link; it is null for an ordinary launch.
        Uri uri = getIntent().getData();
        handleIntent(uri, getIntent());

    }
    /**
     * Sends the request asynchronously. A successful response with a true status builds a new
     * adapter over the returned tests; an HTTP error, a false status or a network failure hides
     * the list and shows the empty view. The progress bar is hidden in every branch.
     */
    public void loadClassTests(int userId)  {

        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getClassTests(userId).enqueue(new Callback<ClassTestResponse>() {
            @Override public void onResponse(Call<ClassTestResponse> call, Response<ClassTestResponse> response) {
                if (response.isSuccessful ()){
                    progressBar.setVisibility(View.GONE);
                    classTestResponse = response.body();
                    // A false status is treated the same as an HTTP error.
                    if (classTestResponse.getStatus()){
                        classTests = classTestResponse.getResponce().getClasstest();
                        adapter = new ClassTestAdapter (ClassTestActivity.this,classTests);
                        recyclerView.setAdapter(adapter);
                    }else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            // Network failures show the same empty state, with no message.
            @Override public void onFailure(Call<ClassTestResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);


                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);


            }
        });
    }

    /**
     * Handle deep linking intent
     *
     * @param uri    uri
     * @param intent intent
     */
    private void handleIntent(Uri uri, Intent intent) {
        // check the user login
        if (Utils.isLoggedIn(getApplicationContext())) {
            // internet connection is available
            if (InternetStatus.getInstance(this).isOnline()) {
                // Without extras, userId keeps the value read from preferences in onCreate.
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // extras may carry a user id

                    int requestedId = bundle.containsKey("user_id") ? bundle.getInt("user_id") : userId;
                    // user is student
                    if (requestedId == Utils.getUserIdFirst(this)) {
                        // User ID
                        userId = Utils.getUserIdFirst(this);
                        // String JsON student data
                        String userData = Utils.getStudentDataFirst(this);
                        // persist data
                        Utils.getPreferences(this).edit().putInt("user_id", userId)
                                .putString("student_data", userData).apply();
                    }
                    // user is parent
                    else if (requestedId == Utils.getUserIdSecond(this)) {
                        // User ID
                        userId = Utils.getUserIdSecond(this);
                        // String Json parent data
                        String userData = Utils.getStudentDataSecond(this);
                        // persist data
                        Utils.getPreferences(this).edit().putInt("user_id", userId)
                                .putString("student_data", userData).apply();
                    }
                    // user is teacher
                    else if (requestedId == Utils.getUserIdThird(this)) {
                        // User ID
                        userId = Utils.getUserIdThird(this);
                        // String JsonTeacher data
                        String userData = Utils.getStudentDataThird(this);
                        // persist data
                        Utils.getPreferences(this).edit().putInt("user_id", userId)
                                .putString("student_data", userData).apply();
                    }
                }
                // show class test
                loadClassTests(userId);
            } else {
                // Nothing is requested in this case, so the list stays empty and the progress bar
                // is never shown.
                UIUtils.showSnackBar(this, coordinatorLayout, R.string.no_internet, R.string.no_internet_snack_message);
            }
        } else {
            if (uri != null) {
                // remember the requested uri
                Utils.setSavedValue(uri.toString());
            }
            // user is not login show login selection screen
            NavigationManager.startActivityInNewTask(this, LoginSelectionActivity.class);
        }
    }
}
