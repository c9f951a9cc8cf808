/*
 * Lets the user review and change every student's marks for one class test, named by the exam_id
 * extra. onCreate takes userId from the stored student JSON and calls fetchMarks, which loads the
 * test with its student list. On success, fetchMarks fills the header, binds UpdateMarksAdapter
 * with textChangedListener and seeds the marks array from each student's current marks. Edits in
 * the list write into marks by position. submitMarks posts the test fields with indexed student id
 * and mark pairs, and closes the screen when the server reports success. students, marks and
 * fetchResponse are filled by fetchMarks before the submit button is wired, so submitting can only
 * happen after a successful fetch.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.UpdateMarksAdapter;
import com.nordevo.mkjainclasses.listener.OnEditTextChanged;
import com.nordevo.mkjainclasses.model.updateMarks.Datum;
import com.nordevo.mkjainclasses.model.updateMarks.FetchUpdateResponse;
import com.nordevo.mkjainclasses.model.updateMarks.UpdateResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateMarksActivity extends BaseActivity {
    String examId;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    FetchUpdateResponse fetchResponse;
    UpdateMarksAdapter adapter;
    TextView dateText;
    TextView titleText;
    TextView maxMarksText;
    TextView infoText;
    TextView examTypeText;
    TextView subjectText;
    TextView submitButton;
    RelativeLayout emptyLayout;
    ImageView backImage;
    SharedPreferences prefs;
    int userId;
    OnEditTextChanged textChangedListener;
    /**
     * This array holds one entry per student, at the same index as in students and in the adapter.
     */
    String[] marks;
    List<Datum> students;
    List<String> studentIds;
    UpdateResponse updateResponse;
    Map<String, String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_marks);

        // The adapter reports edits by position, and each one overwrites that student's entry in
        // marks. The array is allocated in the same callback that sets the adapter, before any
        // edit can arrive.
        textChangedListener = new OnEditTextChanged() {
            @Override
            public void onTextChanged(int position, String text) {
                marks[position] = text;
            }
        };

        progressBar = findViewById(R.id.progressBar);
        dateText = findViewById(R.id.text_view_date);
        titleText = findViewById(R.id.text_view_title);
        maxMarksText = findViewById(R.id.text_view_max_marks);
        infoText = findViewById(R.id.text_view_info);
        examTypeText = findViewById(R.id.text_view_exam_type);
        subjectText = findViewById(R.id.text_view_subject);
        submitButton = findViewById(R.id.text_view_submit);
        emptyLayout = findViewById(R.id.empty_layout);
        backImage = findViewById(R.id.image_view_back_key);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String data = prefs.getString("student_data", "");
        Details details = new Gson().fromJson(data, Details.class);
        userId = details.getUserID();

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Without the extra, examId stays null and is passed to fetchMarks as it is.
        if (getIntent().hasExtra("exam_id"))
            examId = getIntent().getStringExtra("exam_id");

        fetchMarks(userId, examId);
    }

    /**
     * The test metadata comes from fetchResponse, which is always set when this runs, because the
     * only caller is the button listener added after a successful fetch.
     */
    private void submitMarks() {
        progressBar.setVisibility(View.VISIBLE);
        params = new HashMap<String, String>();
        params.put("class_id", fetchResponse.getResponce().getClasstest().getClassId());
        params.put("section_id", fetchResponse.getResponce().getClasstest().getSectionId());
        params.put("subject_id", fetchResponse.getResponce().getClasstest().getSubjectId());
        params.put("exam_type_id", fetchResponse.getResponce().getClasstest().getExamTypeId());
        params.put("teacher_id", fetchResponse.getResponce().getClasstest().getTeacherId());
        params.put("test_taken", fetchResponse.getResponce().getClasstest().getTestDate());

        // Students without entered marks are sent as "-"
        for (int i = 0; i < students.size(); i++) {
            // Keys are indexed like a form array, so the server pairs student_id[i] with marks[i].
            // For example, the second student goes under student_id[1] and marks[1], and a null
            // entry there becomes "-".
            params.put("student_id[" + i + "]", students.get(i).getStudentId());
            if (marks[i] == null) {
                params.put("marks[" + i + "]", "-");
            } else {
                params.put("marks[" + i + "]", marks[i]);
            }
        }
        RestClient.getApiService()
                .updateClassTest(params)
                .enqueue(new retrofit2.Callback<UpdateResponse>() {
                    @Override
                    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            updateResponse = response.body();
                            // A false status hides the progress bar but keeps the screen open.
                            if (updateResponse.getStatus()) {
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        // A network failure shows the throwable's text in a short toast.
                        Toast.makeText(UpdateMarksActivity.this, "" + t, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Both error paths and an unsuccessful status hide the list and show the empty layout.
     */
    public void fetchMarks(int userId, String examId) {
        RestClient.getApiService().fetchClassTestUpdates(userId, examId)
                .enqueue(new retrofit2.Callback<FetchUpdateResponse>() {
                    @Override
                    public void onResponse(Call<FetchUpdateResponse> call, Response<FetchUpdateResponse> response) {
                        if (response.isSuccessful()) {
                            fetchResponse = response.body();
                            if (fetchResponse.getStatus()) {
                                students = fetchResponse.getResponce().getClasstest().getData();
                                // A null or empty student list shows nothing, and the submit
                                // button gets no listener.
                                if (students != null && !students.isEmpty()) {

                                    showExamDetails();
                                    adapter = new UpdateMarksAdapter(UpdateMarksActivity.this, students, textChangedListener);
                                    recyclerView.setAdapter(adapter);

                                    // The array is sized to students so that adapter positions
                                    // index it directly.
                                    marks = new String[students.size()];
                                    studentIds = new ArrayList<String>();
                                    for (int i = 0; i < students.size(); i++) {
                                        studentIds.add(students.get(i).getStudentId());
                                        // fields the teacher leaves as shown keep the marks they show
                                        marks[i] = students.get(i).getObtainedMarks();
                                    }

                                    // The listener is attached only here, after fetchResponse,
                                    // students and marks are all set.
                                    submitButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            submitMarks();
                                        }
                                    });
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FetchUpdateResponse> call, Throwable t) {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Max marks is read from the first student's record. This method is only called when the list
     * is non-empty, so get(0) exists.
     */
    public void showExamDetails() {
        examTypeText.setText(fetchResponse.getResponce().getClasstest().getExamType());
        dateText.setText(fetchResponse.getResponce().getClasstest().getTestDate());
        subjectText.setText(fetchResponse.getResponce().getClasstest().getSubjectName());
        maxMarksText.setText(fetchResponse.getResponce().getClasstest().getData().get(0).getMaxMarks());
    }
}
