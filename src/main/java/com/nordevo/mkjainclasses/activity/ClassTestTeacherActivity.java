/*
 * Shows a teacher's class tests in a vertical list fetched from the REST API, and opens
 * UpdateMarksActivity when a row's add-marks control is tapped. onCreate reads the user ID from
 * the JSON saved under "student_data" in the "PREFS" shared preferences, binds the views and then
 * starts loadClassTests. The asynchronous callback fills the shared classTests field and builds
 * the adapter with this activity as its click listener, so onItemClick indexes the same list the
 * adapter shows. A network failure, an HTTP error or a false status in the body hides the list and
 * shows the empty view instead.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nordevo.mkjainclasses.R;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.adapter.ClassTestTeacherAdapter;
import com.nordevo.mkjainclasses.model.classTestTeacher.ClassTestTeacherResponse;
import com.nordevo.mkjainclasses.model.classTestTeacher.Classtest;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassTestTeacherActivity extends BaseActivity  implements ClassTestTeacherAdapter.ClickListener{

    ImageView backButton;
    int userId;
    RecyclerView recyclerView;
    ClassTestTeacherAdapter adapter;
    RelativeLayout emptyView;
    /**
     * Set only when a load succeeds with a true status; onItemClick reads row positions from this
     * list.
     */
    List<Classtest> classTests;
    ClassTestTeacherResponse response;
    ProgressBar progressBar;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_test_teacher);
        progressBar =findViewById(R.id.progressBar);
        backButton =findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String jsonData = prefs.getString("student_data", "");
        // Gson parses the saved JSON into Details, and the ID taken from it is the one sent to the
        // server by loadClassTests.
        userId =  new Gson().fromJson(jsonData, Details.class).getUserID();
        recyclerView =findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        emptyView =findViewById(R.id.emptyView);
        // The empty view starts hidden and is shown only by the failure branches of
        // loadClassTests.
        emptyView.setVisibility(View.GONE);

        loadClassTests(userId);

    }

    public void loadClassTests(int id) {
        // The progress bar stays visible until the callback hides it, and every branch of the
        // callback does hide it.
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getClassTestTeacher(id).enqueue(new Callback<ClassTestTeacherResponse>() {
            @Override
            public void onResponse(Call<ClassTestTeacherResponse> call, Response<ClassTestTeacherResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    ClassTestTeacherActivity.this.response = response.body();
                    // The status flag in the body decides between building the list and showing
                    // the empty view, even when the HTTP call itself succeeded.
                    if (ClassTestTeacherActivity.this.response.getStatus()) {
                        classTests = ClassTestTeacherActivity.this.response.getResponce().getClasstest();
                        adapter = new ClassTestTeacherAdapter(ClassTestTeacherActivity.this,classTests);
                        adapter.setClickListener(ClassTestTeacherActivity.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClassTestTeacherResponse> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onItemClick(View view, int position) {
        // Only clicks on the add-marks view act; the tapped row's exam type ID goes to
        // UpdateMarksActivity under the "exam_id" extra.
        if(view.getId()==R.id.add_marks_action) {
            startActivity(new Intent(ClassTestTeacherActivity.this,UpdateMarksActivity.class).putExtra("exam_id",classTests.get(position).getExamTypeId()));
        }
        // Returns false for every click, whichever view was tapped.
        return false;
    }
}
