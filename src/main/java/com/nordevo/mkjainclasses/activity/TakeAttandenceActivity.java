/*
 * Lets a teacher pick a class, a section and a date, fetches that roster's attendance from the
 * server and posts the marks back as indexed form fields. onCreate parses the class/section
 * catalogue and the logged-in user's details from the PREFS shared preferences with Gson. It then
 * fills the class spinner and wires up the spinners, the date picker and the submit button. Each
 * change of class, section or date goes through loadAttendanceForDate, which calls loadAttendance
 * only when both ids are non-zero. Its response rebuilds the adapter and seeds the attendances
 * list, the adapter's check callback overwrites entries of that list by position, and
 * submitAttendance sends the whole list.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.adapter.TakeAttndAdapter;
import com.nordevo.mkjainclasses.listener.OncheckListener;
import com.nordevo.mkjainclasses.model.attendance.StudentAttendance;
import com.nordevo.mkjainclasses.model.attendance.TakeAttendanceResponse;
import com.nordevo.mkjainclasses.model.fetchAttendance.FetchAttendanceResponseTeacher;
import com.nordevo.mkjainclasses.model.fetchAttendance.Studentlist;
import com.nordevo.mkjainclasses.model.fetchclasssection.ClassSectionMappings;
import com.nordevo.mkjainclasses.model.fetchclasssection.FecthClassSection;
import com.nordevo.mkjainclasses.model.fetchclasssection.Masterclasses;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeAttandenceActivity extends BaseActivity {

    TextView titleText;
    TextView subtitleText;
    TextView hintText;
    private ImageView backButton;
    /**
     * One entry per roster row, at the same index as the adapter's student list; loadAttendance
     * seeds it and checkListener replaces entries in place, so a position must already exist
     * before it is set.
     */
    List<StudentAttendance> attendances;
    List<String> classNames;
    ClickListener clickListener;
    Spinner classSpinner;
    Spinner sectionSpinner;
    private RecyclerView attendanceList;
    List<String> sectionNames;
    FetchAttendanceResponseTeacher attendanceResponse;
    StudentAttendance attendance;
    /**
     * Incremented by checkListener on each row change.
     */
    int changeCount = 0;
    TakeAttendanceResponse submitResponse;
    private Button submitButton;
    TakeAttndAdapter attendanceAdapter;
    SharedPreferences prefs;
    ProgressBar progressBar;
    int classId;
    int roleId;
    TextView sectionText;
    TextView dayText;
    TextView statusText;
    TextView sessionText;
    TextView dateText;

    /**
     * Static, so shared by every instance of this activity; each onCreate overwrites them from the
     * clock.
     */
    static int currentHour;
    static int currentMinute;
    Calendar calendar;

    /**
     * Today's date when the activity was created (month is 0-based as in Calendar); used only as
     * the date picker's initial selection.
     */
    int year;
    int month;
    int day;

    /**
     * Stays empty until a date is picked; while it is empty, spinner changes fetch nothing and the
     * submit button does nothing.
     */
    String selectedDate = "";
    FecthClassSection classSections;
    /**
     * The Index fields are positions in the catalogue's lists, while the Id fields are server ids
     * sent in requests; the ids start at 0, which loadAttendanceForDate treats as not selected.
     */
    int selectedClassIndex;
    int selectedSectionIndex;
    int selectedClassId;
    int selectedSectionId;
    OncheckListener checkListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_attandance);
        calendar = Calendar.getInstance();
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        dateText=(TextView) findViewById(R.id.date);
        titleText = (TextView) findViewById(R.id.text1);
        subtitleText = (TextView) findViewById(R.id.text2);
        hintText = (TextView) findViewById(R.id.text3);
        sectionText = (TextView) findViewById(R.id.section);
        sessionText = (TextView) findViewById(R.id.session);
        dayText = (TextView) findViewById(R.id.day);
        statusText = (TextView) findViewById(R.id.status);
        backButton = (ImageView) findViewById(R.id.backButton);
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);

        // The catalogue and the user details are stored as JSON strings in PREFS and parsed with
        // Gson; classId and roleId are taken from the stored user details.
        String classsection = prefs.getString("class_data", "");
        Gson gson = new Gson();
        classSections = gson.fromJson(classsection,
                FecthClassSection.class);

        String studentData = prefs.getString("student_data", "");
        Details details = new Gson().fromJson(studentData, Details.class);
        classId = details.getClass_id();
        roleId = details.getRole_id();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        attendances = new ArrayList<>();
        classSpinner = (Spinner) findViewById(R.id.class_spinner);
        sectionSpinner = (Spinner) findViewById(R.id.sections_spinner);
        attendanceList = (RecyclerView) findViewById(R.id.student_list);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        attendanceList.setHasFixedSize(true);
        attendanceList.setLayoutManager(new LinearLayoutManager(this));
        classNames = new ArrayList<>();
        // Spinner position i matches getMasterclasses().get(i), which the selection listener
        // relies on to look up the class id.
        for (int i = 0; i < classSections.getMasterclasses().size(); i++) {
            classNames.add(classSections.getMasterclasses().get(i).getClassName());

        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, classNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setPrompt("Class");
        classSpinner.setAdapter(arrayAdapter);
        // Installing the adapter makes the spinner report position 0 as selected once laid out, so
        // this runs at start-up and fills the section spinner for the first class.
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selectedClassIndex must be set before populateSections, which reads the section
                // names through it.
                selectedClassId = classSections.getMasterclasses().get(position).getId();
                selectedClassIndex = position;
                populateSections(position);
                if (!selectedDate.equalsIgnoreCase("")) {
                    loadAttendanceForDate(selectedDate);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sectionNames = new ArrayList<>();

        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Section ids are read from the currently selected class's mappings, so a section
                // position is only valid for the class last passed to populateSections.
                selectedSectionId = classSections.getMasterclasses().get(selectedClassIndex).getClassSectionMappings().get(position).getMasterSectionId();
                selectedSectionIndex = position;
                sectionSpinner.setTop(position);

                if (!selectedDate.equalsIgnoreCase("")) {
                    loadAttendanceForDate(selectedDate);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        // The adapter calls this when a row's mark changes; the replacement entry keeps the
        // student id, stores the new title as its mark and keeps the same position.
        checkListener = new OncheckListener() {
            @Override
            public void onCheckChanged(int student_id, String title, int position) {
                StudentAttendance attendance1 = new StudentAttendance(student_id, title, position);
                // set, not add: loadAttendance filled the list to roster size, so position must be
                // below its size or set throws.
                attendances.set(position, attendance1);
                changeCount++;
            }
        };

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!selectedDate.isEmpty()){
                    submitAttendance(attendances);
                }

            }
        });
        applyTypefaces();
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog always opens on the creation-day date held in year/month/day, not on
                // the last picked date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(TakeAttandenceActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        try {

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            // DatePicker months are 0-based, hence month + 1; parsing then
                            // formatting pads the fields, so day 5 and month index 2 give
                            // "5-3-<year>", which is shown as "05-03-<year>".
                            Date date = simpleDateFormat.parse(dayOfMonth + "-" + (month + 1) + "-" + year);
                            dateText.setText(simpleDateFormat.format(date).toString());
                            selectedDate = simpleDateFormat.format(date).toString();
                            // The padded dd-MM-yyyy string is both shown on screen and sent to the
                            // server.
                            loadAttendanceForDate(selectedDate);
                            SimpleDateFormat changedformat = new SimpleDateFormat("dd/MMM/yyyy");
                        } catch (Exception e) {

                        }
                    }
                }, year, month, day);
                datePickerDialog.show();
            }
        });

    }

    /**
     * Fetches the roster asynchronously through Retrofit, whose callbacks run on the main thread
     * so views can be touched directly; the progress bar stays visible until a response or failure
     * arrives.
     */
    public void loadAttendance(int classId, int sectionId, String date) {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().getTeacherAttendance(classId, sectionId, date).enqueue(new Callback<FetchAttendanceResponseTeacher>() {
            @Override
            public void onResponse(Call<FetchAttendanceResponseTeacher> call, Response<FetchAttendanceResponseTeacher> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    attendanceResponse = response.body();
                    // A body whose status is false leaves the previous adapter, list and submit
                    // button unchanged.
                    if (attendanceResponse.getStatus()) {
                        attendanceAdapter = new TakeAttndAdapter(TakeAttandenceActivity.this, attendanceResponse.getStudentlist(), checkListener);

                        // The editable flag of the first student decides for the whole roster; an
                        // empty student list counts as not editable.
                        boolean submited = !attendanceResponse.getStudentlist().isEmpty() && attendanceResponse.getStudentlist().get(0).getEditable();
                        if (submited) {
                            // entries of an earlier load must not be submitted with this one
                            attendances.clear();
                            // One entry per student at its list index, so the entries line up with
                            // the adapter positions that checkListener later uses.
                            for (int i = 0; i < attendanceResponse.getStudentlist().size(); i++) {
                                attendance = new StudentAttendance(attendanceResponse.getStudentlist().get(i).getId(), String.valueOf(attendanceResponse.getStudentlist().get(i).getAttendanceMark()), i);
                                attendances.add(i, attendance);

                            }
                            submitButton.setVisibility(View.VISIBLE);

                        } else {
                            // The roster is still shown, but without the submit button.
                            submitButton.setVisibility(View.GONE);
                        }
                        attendanceList.setAdapter(attendanceAdapter);

                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<FetchAttendanceResponseTeacher> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Guard in front of the fetch: both ids must be non-zero, which they are not until a spinner
     * selection sets them; otherwise a short toast is shown and nothing is requested.
     */
    public void loadAttendanceForDate(String attendanceDate) {

        if (selectedClassId == 0) {
            Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedSectionId == 0) {
            Toast.makeText(this, "Please select class", Toast.LENGTH_SHORT).show();
            return;
        }

        loadAttendance(selectedClassId, selectedSectionId, attendanceDate);
    }

    /**
     * Rebuilds the section spinner from the mappings of one class; callers must set
     * selectedClassIndex to classIndex first, because the names are read through
     * selectedClassIndex.
     */
    public void populateSections(int classIndex) {
        sectionNames.clear();
        for (int i = 0; i < classSections.getMasterclasses().get(classIndex).getClassSectionMappings().size(); i++) {
            sectionNames.add(classSections.getMasterclasses().get(selectedClassIndex).getClassSectionMappings().get(i).getMasterSection().getSectionName());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sectionNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A new adapter makes the section spinner report position 0 again, so its listener
        // refreshes selectedSectionId for the new class.
        sectionSpinner.setAdapter(arrayAdapter);
    }

    public void applyTypefaces() {
        titleText.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this, TSTypeface.MEDIUM));
        subtitleText.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this, TSTypeface.MEDIUM));
        submitButton.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this, TSTypeface.MEDIUM));
        sessionText.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this, TSTypeface.MEDIUM));
        sectionText.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this, TSTypeface.MEDIUM));
        hintText.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this, TSTypeface.LIGHT));
        dayText.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this, TSTypeface.MEDIUM));
        statusText.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this, TSTypeface.MEDIUM));
        dateText.setTypeface(UIUtils.getTypeface(TakeAttandenceActivity.this,TSTypeface.MEDIUM));

    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener=clickListener;
    }

    /**
     * Declares no methods; it only gives the clickListener field a type.
     */
    public interface ClickListener{
    }
    /**
     * Reads the user id again from the stored details and posts one flat form map of fixed keys
     * plus indexed pairs; master_role_id is always sent as 2, whatever roleId holds.
     */
    public void submitAttendance(List<StudentAttendance> attendanceList){
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String studentData = prefs.getString("student_data", "");
        Details details = new Gson().fromJson(studentData, Details.class);
        int userId = details.getUserID();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("registration_id",String.valueOf(userId));
        hashMap.put("master_section_id",String.valueOf(selectedSectionId));
        hashMap.put("master_class_id",String.valueOf(selectedClassId));
        hashMap.put("master_role_id",String.valueOf(2));
        hashMap.put("attendance_date",selectedDate);

        // Keys are indexed in list order, so two entries give student_id[0], student_id[1],
        // attendance_mark[0] and attendance_mark[1], pairing each id with its mark by index.
        for(int i=0;i<attendanceList.size();i++){
            hashMap.put("student_id["+i+"]",String.valueOf(attendanceList.get(i).getStudentId()));
        }
        for(int i=0;i<attendanceList.size();i++){
            hashMap.put("attendance_mark["+i+"]",attendanceList.get(i).getAttendanceMARK());
        }
        RestClient.getApiService().updateAttendance(hashMap).enqueue(new Callback<TakeAttendanceResponse>() {
            @Override
            public void onResponse(Call<TakeAttendanceResponse> call, Response<TakeAttendanceResponse> response) {
                if(response.isSuccessful()){
                    submitResponse = response.body();
                    // With a true status the activity closes; with a false one the server's error
                    // text is shown and the screen stays open. An unsuccessful HTTP response shows
                    // nothing.
                    if(submitResponse.isStatus()){
                        Toast.makeText(TakeAttandenceActivity.this,"Attendance Submitted",Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        String error = submitResponse.getError();
                        Toast.makeText(TakeAttandenceActivity.this,""+error,Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<TakeAttendanceResponse> call, Throwable t) {
                // Network or conversion failures show the throwable's text.
                Toast.makeText(TakeAttandenceActivity.this,""+t.toString(),Toast.LENGTH_SHORT).show();
            }
        });


    }



}
