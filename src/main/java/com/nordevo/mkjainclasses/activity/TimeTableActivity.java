/*
 * Shows the weekly timetable for the user whose stored student record is chosen at start-up.
 * onCreate wires the views and calls loadUserData, which picks a student JSON record and parses it
 * into Details. For role 2 it fetches the class list through loadClasses. The spinners then drive
 * the load: picking a class fills the section spinner through loadSections, and picking a section
 * calls loadTimeTable. Other roles call loadTimeTable straight away with the ids from Details.
 * subListResponse and selectedClassIndex are shared between the two spinner listeners and must be
 * set by the class pick before a section pick reads them.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.WeekDayAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.subject.ClassSectionRoles;
import com.nordevo.mkjainclasses.model.subject.Section;
import com.nordevo.mkjainclasses.model.subject.SubListResponse;
import com.nordevo.mkjainclasses.model.timetable.TimeTableResponse;
import com.nordevo.mkjainclasses.model.timetable.TimeTablesData;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TimeTableActivity extends BaseActivity implements WeekDayAdapter.ClickListener{
    String fileName;
    WeekDayAdapter weekDayAdapter;
    RecyclerView recyclerView;
    /**
     * classId and sectionId start from the parsed Details and are replaced by spinner picks.
     * userId may first come from the intent extras but is then overwritten from Details.
     */
    int classId, sectionId, userId;
    CoordinatorLayout coordinatorLayout;
    TimeTableResponse timeTableResponse;
    RelativeLayout emptyLayout;
    ProgressBar progressBar;
    SubListResponse subListResponse;
    MaterialSpinner classSpinner;
    MaterialSpinner sectionSpinner;
    List<String> classNames;
    List<String> sectionNames;
    CardView cardView;
    int selectedClassIndex;
    Details details;
    SharedPreferences prefs;
    String studentData;
    ImageView backImage;
    Integer defaultValue = 1;
    /**
     * This one list is handed to WeekDayAdapter and refilled in place, so notifyDataSetChanged on
     * the same adapter shows new data.
     */
    List<TimeTablesData> days = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);

        progressBar = findViewById(R.id.progressBar);
        cardView = findViewById(R.id.card_view);
        recyclerView = findViewById(R.id.recycler_view);
        classSpinner = findViewById(R.id.spinner_class);
        sectionSpinner = findViewById(R.id.spinner_section);
        backImage = findViewById(R.id.image_view_back_key);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyLayout = findViewById(R.id.empty_layout);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        fileName = "example.pdf";
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        classNames = new ArrayList<>();
        sectionNames = new ArrayList<>();
        // loadClasses answers asynchronously on the main thread after onCreate returns, so both
        // spinner listeners below are attached before the class spinner gets its adapter.
        loadUserData(getIntent().getData(), getIntent());

        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Negative positions are ignored, so only a real entry changes the class.
                if (position >= 0) {
                    // The position indexes getClassSectionRoles directly, because classNames was
                    // built from that list in the same order. The class id arrives as a string and
                    // is parsed to an int.
                    classId = Integer.parseInt(subListResponse.getClassSectionRoles().get(position).getClassId());
                    // This is remembered because the section listener gets only a section position
                    // and needs to know which class's section list it belongs to.
                    selectedClassIndex = position;
                    loadSections(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position >= 0) {
                    // This looks up the section in the class at selectedClassIndex. The position
                    // lines up with sectionNames, which loadSections built from that same list.
                    sectionId = Integer.parseInt(subListResponse.getClassSectionRoles().get(selectedClassIndex).getSection().get(position).getSectionId());
                    loadTimeTable(classId, sectionId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The logged-in, online path ends by parsing a Details record and loading either classes or a
     * timetable. The logged-out path saves the incoming link and leaves for login selection.
     */
    private void loadUserData(Uri data, Intent intent) {
        if (Utils.isLoggedIn(getApplicationContext())) {
            if (InternetStatus.getInstance(this).isOnline()) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // If user_id is absent, userId keeps its current value (0 on a fresh
                    // activity), and the non-zero checks below then send it to the fallback
                    // branch.
                    if (bundle.containsKey("user_id"))
                        userId = bundle.getInt("user_id");
                    // The intent's user_id is matched against three saved accounts in turn. For
                    // example, an id equal to the second saved account copies that account's
                    // user_id and student_data into preferences as the current one. The != 0 test
                    // keeps a zero id from matching any account.
                    if (userId == Utils.getUserIdFirst(this) && userId != 0) {
                        userId = Utils.getUserIdFirst(this);
                        studentData = Utils.getStudentDataFirst(this);
                        Utils.getPreferences(this).edit()
                                .putInt("user_id", userId)
                                .putString("student_data", studentData)
                                .apply();
                    } else if (userId == Utils.getUserIdSecond(this) && userId != 0) {
                        userId = Utils.getUserIdSecond(this);
                        studentData = Utils.getStudentDataSecond(this);
                        Utils.getPreferences(this).edit()
                                .putInt("user_id", userId)
                                .putString("student_data", studentData)
                                .apply();
                    } else if (userId == Utils.getUserIdThird(this) && userId != 0) {
                        userId = Utils.getUserIdThird(this);
                        studentData = Utils.getStudentDataThird(this);
                        Utils.getPreferences(this).edit()
                                .putInt("user_id", userId)
                                .putString("student_data", studentData)
                                .apply();
                    } else {
                        // No saved account matches, so the activity uses whatever student_data is
                        // already current in Utils' preferences.
                        studentData = Utils.getPreferences(this).getString("student_data", "");
                    }
                } else {
                    // With no extras at all, the record is read straight from the "PREFS" store.
                    prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
                    studentData = prefs.getString("student_data", "");
                }
                // The ids taken from Details replace those set above, so an intent id only selects
                // which stored record is used.
                details = new Gson().fromJson(studentData, Details.class);
                userId = details.getUserID();
                classId = details.getClass_id();
                sectionId = details.getSection_id();
                // Role 2 picks the class and section from the spinners
                if (details.getRole_id() == 2) {
                    cardView.setVisibility(View.VISIBLE);
                    loadClasses();
                } else {
                    loadTimeTable(classId, sectionId);
                }
            } else {
                UIUtils.showSnackBar(this, coordinatorLayout, R.string.no_internet_title, R.string.no_internet_subtitle);
            }
        } else {
            // The incoming link is stored through Utils.setSavedValue before login selection
            // starts in a new task.
            if (data != null) {
                String uri = data.toString();
                Utils.setSavedValue(uri);
            }
            NavigationManager.startActivityInNewTask(this, LoginSelectionActivity.class);
        }
    }

    /**
     * Each class change rebuilds the name list and sets a new adapter, so the section spinner
     * restarts from the new class's sections.
     */
    private void loadSections(int index) {
        sectionNames.clear();
        for (int i = 0; i < subListResponse.getClassSectionRoles().get(index).getSection().size(); i++) {
            sectionNames.add(subListResponse.getClassSectionRoles().get(index).getSection().get(i).getSectionName());
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sectionNames);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sectionSpinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Class names are appended to classNames without clearing it, and this is called once per
     * creation from loadUserData.
     */
    public void loadClasses() {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getSubjectList().enqueue(new retrofit2.Callback<SubListResponse>() {
            @Override
            public void onResponse(Call<SubListResponse> call, Response<SubListResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    subListResponse = response.body();
                    // With a false status nothing is added to the spinner.
                    if (subListResponse.getStatus()) {
                        for (int i = 0; i < subListResponse.getClassSectionRoles().size(); i++) {
                            classNames.add(subListResponse.getClassSectionRoles().get(i).getClassName());
                        }
                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(TimeTableActivity.this, android.R.layout.simple_spinner_item, classNames);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        classSpinner.setAdapter(spinnerArrayAdapter);
                    } else {
                        String error = subListResponse.getError();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SubListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The request passes the chosen class and section, the fixed value 2 and the current userId.
     * Any earlier empty state is hidden before the call.
     */
    private void loadTimeTable(int classId, int sectionId) {
        progressBar.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        RestClient.getApiService().getTimeTables(classId, sectionId, 2, userId).enqueue(new retrofit2.Callback<TimeTableResponse>() {
            @Override
            public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    timeTableResponse = response.body();
                    if (timeTableResponse.getSuccess()) {
                        // The list may have been hidden by an earlier failed or empty load.
                        if (recyclerView.getVisibility() == View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        days.clear();
                        days.addAll(timeTableResponse.getTimeTablesData());
                        // The adapter is made once, on the first successful load, and registers
                        // this activity as its click listener. Later loads only notify it, since
                        // it holds the same days list.
                        if (weekDayAdapter == null) {
                            weekDayAdapter = new WeekDayAdapter(TimeTableActivity.this, days);
                            weekDayAdapter.setClickListener(TimeTableActivity.this);
                            recyclerView.setAdapter(weekDayAdapter);
                        } else {
                            weekDayAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A reply with success false shows the empty layout in place of the list.
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // An HTTP error status shows the same empty layout as an unsuccessful body.
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TimeTableResponse> call, Throwable t) {
                // A network failure also shows the empty layout and stops the progress bar.
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

}
