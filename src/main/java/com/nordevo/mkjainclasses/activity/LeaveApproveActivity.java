/*
 * Shows the current user's leave entries in a vertical RecyclerView, or an empty-state layout when
 * the server reports no success or the request fails. onCreate loads default ids from the stored
 * "student_data" record, then initFromIntent picks the path. A user who is not logged in is sent
 * to login selection, and an offline user gets a snackbar. Otherwise a user id from the extras can
 * switch the stored current account before fetchLeaves requests that user's leaves and the
 * asynchronous reply fills the list.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.nordevo.mkjainclasses.adapter.LeaveApproveAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.leave.FetchLeaveResponse;
import com.nordevo.mkjainclasses.model.leave.Leaves;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApproveActivity extends BaseActivity implements LeaveApproveAdapter.Clicklistener{

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;



    SharedPreferences preferences;
    /**
     * The last reply from getLeaves; its leave list is also kept in leaves.
     */
    FetchLeaveResponse leaveResponse;
    int userId;
    String studentData;
    Details details;
    int classId;
    int sectionId;
    List<Leaves> leaves;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    /**
     * Created on the first successful fetch and reused for later ones.
     */
    LeaveApproveAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approve);
        ButterKnife.bind(this);
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

        // A vertical, non-reversed layout lists the leaves in the order the reply gives them.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads the stored student so that userId has a default before initFromIntent. With no
        // "student_data" saved, "{}" gives ids of 0 and initFromIntent opens login selection. The
        // locals shadow the studentData and details fields.
        preferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        String studentData = preferences.getString("student_data", "{}");
        Details details = new Gson().fromJson(studentData, Details.class);
        classId = details.getClass_id();
        sectionId = details.getSection_id();
        userId = details.getUserID();
        initFromIntent(getIntent().getData(), getIntent());

    }

    /**
     * Shows the progress bar and enqueues getLeaves for the given id; every callback path hides
     * the bar again.
     */
    public void fetchLeaves(int userid ) {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getLeaves(userid).enqueue(new Callback<FetchLeaveResponse>() {
            @Override
            public void onResponse(Call<FetchLeaveResponse> call, Response<FetchLeaveResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    leaveResponse = response.body();
                    // A false getSuccess is handled the same as an HTTP error: the list is hidden
                    // and rl is shown.
                    if (leaveResponse.getSuccess()) {
                        leaves = leaveResponse.getLeaves();
                        // The first successful list creates the adapter and registers this
                        // activity as its click listener. Later fetches only call
                        // notifyDataSetChanged and leave the visibility of the list and rl
                        // unchanged.
                        if (adapter == null) {
                            recyclerView.setVisibility(View.VISIBLE);
                            rl.setVisibility(View.GONE);
                            adapter = new LeaveApproveAdapter(LeaveApproveActivity.this, leaves);
                            adapter.setClickListener(LeaveApproveActivity.this);
                            recyclerView.setAdapter(adapter);

                        } else {
                            adapter.notifyDataSetChanged();
                        }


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
            public void onFailure(Call<FetchLeaveResponse> call, Throwable t) {
                // Transport failures show the empty-state layout with no message.
                recyclerView.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });



    }




    /**
     * Runs once from onCreate. When the user is logged in and online, the extras or the
     * preferences supply studentData, which is parsed into details, and fetchLeaves then runs with
     * userId. When the user is not logged in, any data URI is saved as a string and
     * LoginSelectionActivity is started in a new task.
     */
    private void initFromIntent(Uri data, Intent intent) {
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(this).isOnline()) {
                Bundle extra = intent.getExtras();
                if (extra != null) {

                    // Without a "user_id" extra, userId keeps the value read from preferences in
                    // onCreate.
                    if (extra.containsKey("user_id"))
                        userId = extra.getInt("user_id");

                    // switch to the stored account whose user id was passed in
                    if (userId == Utils.getUserIdFirst(this) && userId != 0) {
                        // The three stored slots are tried in order and the first match wins; the
                        // != 0 test keeps an id of 0 from matching any slot. The matched slot's id
                        // and record become the current user_id and student_data, and apply()
                        // writes them in the background.
                        userId = Utils.getUserIdFirst(this);
                        studentData = Utils.getStudentDataFirst(this);
                        Utils.getPreferences(this)
                                .edit()
                                .putInt("user_id", userId)
                                .putString("student_data", studentData)
                                .apply();
                    } else if (userId == Utils.getUserIdSecond(this) && userId != 0) {
                        userId = Utils.getUserIdSecond(this);
                        studentData = Utils.getStudentDataSecond(this);
                        Utils.getPreferences(this)
                                .edit()
                                .putInt("user_id", userId)
                                .putString("student_data", studentData)
                                .apply();

                    } else if (userId == Utils.getUserIdThird(this) && userId != 0) {
                        userId = Utils.getUserIdThird(this);
                        studentData = Utils.getStudentDataThird(this);
                        Utils.getPreferences(this)
                                .edit()
                                .putInt("user_id", userId)
                                .putString("student_data", studentData)
                                .apply();
                    }

                } else {
                    // With no extras, the record already stored as the current student is used,
                    // and userId keeps its onCreate value.
                    preferences = getSharedPreferences("PREFS", MODE_PRIVATE);
                    studentData = preferences.getString("student_data", "");
                }

                // fetchLeaves itself depends only on userId, not on the parsed details.
                details = new Gson().fromJson(studentData, Details.class);
                fetchLeaves(userId);


            } else {
                // Offline: nothing is fetched, and the layout stays as inflated.
                UIUtils.showSnackBar(LeaveApproveActivity.this, coordinatorLayout, R.string.noInternetTitle, R.string.noInternetDesc);
            }
        } else {
            if (data != null)
                Utils.setSavedValue(data.toString());
            NavigationManager.startActivityInNewTask(LeaveApproveActivity.this, LoginSelectionActivity.class);
        }
    }


}
