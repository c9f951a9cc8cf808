/*
 * A screen for assigning homework, built from class, section and subject data that is cached as
 * JSON in shared preferences. The user picks a class, section, subject and date, can optionally
 * pick students and a file, and the form is sent as a multipart request. onCreate loads the cached
 * tree and wires the class spinner so that choosing a class refills the section spinner. The
 * classIndex and sectionIndex fields those spinners set are how the subject and student dialogs in
 * onClick index back into the same tree. Pressing assign runs validateForm, which copies the input
 * text into fields, then uploadAssignment, which enqueues the request and clears the form when the
 * server reports success.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.assignHomework.AssignResponse;
import com.nordevo.mkjainclasses.model.fetchclasssection.ClassSectionMappings;
import com.nordevo.mkjainclasses.model.fetchclasssection.FecthClassSection;
import com.nordevo.mkjainclasses.model.fetchclasssection.MasterSection;
import com.nordevo.mkjainclasses.model.fetchclasssection.MasterSubject;
import com.nordevo.mkjainclasses.model.fetchclasssection.Masterclasses;
import com.nordevo.mkjainclasses.model.fetchclasssection.Registrations;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.io.File;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single onClick switches on the view id to handle the calendar icon, subject picker, assign
 * button, attach button and student-name field; the back arrow gets its own anonymous listener in
 * onCreate.
 */
public class HomeworkAssignmentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.active)
    TextView textViewHead;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rb_classwise)
    RadioButton rbClasswise;
    @BindView(R.id.rb_studentwise)
    RadioButton rbStudentwise;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.cls)
    TextView txtClass;
    @BindView(R.id.sp_classes)
    Spinner spClasses;
    @BindView(R.id.sec)
    TextView txtSection;
    @BindView(R.id.sp_sections)
    Spinner spSections;
    @BindView(R.id.sp_class)
    TextView spClass;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.sp_section)
    TextView spSection;
    @BindView(R.id.rl_section)
    RelativeLayout rlSection;
    @BindView(R.id.sp_subject)
    TextView spSubject;
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.edit_topic)
    EditText editTopic;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.edit_date)
    EditText editDate;
    @BindView(R.id.date)
    ImageView imgcaldate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.textView_student_name)
    EditText textViewStudentName;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.edit_attachFile)
    EditText editAttachFile;
    @BindView(R.id.btn_attachFile)
    ImageView btnAttachFile;
    @BindView(R.id.rl_attachFile)
    RelativeLayout rlAttachFile;
    @BindView(R.id.edit_description)
    EditText editDescription;
    @BindView(R.id.rl_desc)
    RelativeLayout rlDescription;
    @BindView(R.id.ll_login_form)
    LinearLayout llmain;
    @BindView(R.id.ScrollView)
    ScrollView ScrollView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btn_assign)
    Button btnAssign;
    @BindView(R.id.rl_main)
    RelativeLayout rlmain;
    @BindView(R.id.activity_homework_assignment)
    CoordinatorLayout activityHomeworkAssignment;

    /**
     * These refer to the same views as rg, rbClasswise and rbStudentwise; onCreate fills them by
     * id lookup after binding.
     */
    RadioGroup assignTypeGroup;
    RadioButton classWiseButton;
    RadioButton studentWiseButton;

    /**
     * These are looked up by id in onCreate. The visibility of studentNameLayout is the
     * class-wise/student-wise switch that validateForm and uploadAssignment actually read.
     */
    TextInputLayout dateLayout, subjectLayout, topicLayout, descriptionLayout, studentNameLayout;

    /**
     * Aliases of the bound editTopic, editDate, editAttachFile and editDescription, assigned right
     * after ButterKnife.bind.
     */
    EditText topicInput, dateInput, attachFileInput, descriptionInput;

    /**
     * The pattern yyyy-MM-dd with Locale.US keeps the digits ASCII whatever the device locale;
     * this text becomes submission_date.
     */
    private SimpleDateFormat dateFormat;
    DatePickerDialog datePickerDialog;

    /**
     * Set by the class and section spinner listeners from the ids in the cached tree.
     */
    int classId, sectionId;
    /**
     * A null subjectId means no subject has been picked for the current section. topic,
     * submissionDate, description and studentNames are refreshed from the inputs by each
     * validateForm call.
     */
    String subjectId, submissionDate, topic, assignmentType, description, sectionName, studentNames;
    /**
     * Taken from the cached user Details in onCreate and sent as user_id.
     */
    int userId;
    File attachedFile;
    AssignResponse assignResponse;
    PermissionsChecker permissionsChecker;
    /**
     * The student dialog rebuilds studentNameList and registrations on every open. Its OK button
     * replaces selectedStudentIds, which uploadAssignment reads in student-wise mode.
     */
    List<String> studentNameList;
    List<Registrations> registrations;
    List<String> classNameList;
    List<Integer> selectedStudentIds;
    /**
     * The parsed class_data tree: classes hold section mappings, and each section holds its
     * subjects and registrations.
     */
    FecthClassSection classSectionData;
    SharedPreferences prefs;
    ArrayList<MasterSection> masterSections = new ArrayList<>();
    /**
     * Filled in the same order as the class spinner, so spinner position i is
     * masterClasses.get(i).
     */
    ArrayList<Masterclasses> masterClasses = new ArrayList<>();
    Uri selectedFileUri;

    /**
     * Spinner positions, starting at 0; the subject and student dialogs use them to find the
     * current section.
     */
    int classIndex, sectionIndex;

    /**
     * Checked before the file picker opens; if any permission is missing, PermissionsActivity is
     * started instead.
     */
    private static final String[] storagePermissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * An empty or null value means no attachment. onActivityResult sets it, clearForm empties it,
     * and uploadAssignment reads it.
     */
    String filePath = "";

    public static String getPathFromUri(Context context, Uri uri) throws URISyntaxException {
        String filePath = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            int columnIndex;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // getColumnIndexOrThrow throws when the provider has no DATA column; the catch
                // below swallows that, so filePath stays null.
                columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                }
            } catch (Exception e) {
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the inflated layout, so it must follow setContentView, and the
        // aliases below need the bound fields filled first.
        setContentView(R.layout.activity_homework_assignment);
        ButterKnife.bind(this);
        topicInput = editTopic;
        dateInput = editDate;
        attachFileInput = editAttachFile;
        descriptionInput = editDescription;
        dateLayout = findViewById(R.id.input_layout_date);
        subjectLayout = findViewById(R.id.input_layout_subject);
        topicLayout = findViewById(R.id.input_layout_topic);
        descriptionLayout = findViewById(R.id.input_layout_description);
        studentNameLayout = findViewById(R.id.input_layout_student_name);

        permissionsChecker = new PermissionsChecker(this);
        // Starts as class_wise until the radio group reports a change.
        assignmentType = "class_wise";
        // TYPE_NULL keeps the soft keyboard from opening; this field only displays the path chosen
        // by the picker.
        attachFileInput.setInputType(InputType.TYPE_NULL);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // student_data holds the logged-in user's Details as JSON; only its user id is used here.
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String json = prefs.getString("student_data", "");
        Gson gson1 = new Gson();
        Details details = gson1.fromJson(json, Details.class);

        userId = details.getUserID();
        // class_data holds the whole class, section and subject tree used by every picker on this
        // screen.
        String classData = prefs.getString("class_data", "");
        Gson gson2 = new Gson();
        classSectionData = gson2.fromJson(classData, FecthClassSection.class);

        prefs.getString("sub_data", "");

        masterClasses = new ArrayList<>();
        // Copies the cached classes one by one, keeping their order so that spinner positions line
        // up with the list.
        for (int i = 0; i < classSectionData.getMasterclasses().size(); i++) {
            masterClasses.add(classSectionData.getMasterclasses().get(i));
        }
        classNameList = new ArrayList<>();
        masterSections = new ArrayList<>();
        // Class, section and subject are picked from the saved class tree
        for (Masterclasses masterClass : masterClasses) {
            classNameList.add(masterClass.getClassName());
        }
        spClasses.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, classNameList));
        // Choosing a class rebuilds the section list from that class's section mappings. Spinners
        // also report their initial selection, so position 0 fills the sections without user
        // action.
        spClasses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saved so the section listener and both dialogs can look up the same class again.
                classIndex = position;
                classId = masterClasses.get(position).getId();
                List<String> sectionNames = new ArrayList<>();
                for (ClassSectionMappings mapping : masterClasses.get(position).getClassSectionMappings()) {
                    sectionNames.add(mapping.getMasterSection().getSectionName());
                }
                spSections.setAdapter(new ArrayAdapter<String>(HomeworkAssignmentActivity.this, android.R.layout.simple_spinner_dropdown_item, sectionNames));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spSections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sectionIndex = position;
                // The section is found through classIndex, so this depends on the class listener
                // having already run for the current class.
                MasterSection section = masterClasses.get(classIndex).getClassSectionMappings().get(position).getMasterSection();
                sectionId = section.getId();
                sectionName = section.getSectionName();
                // Subject ids belong to a section, so a new section drops the previous subject;
                // validateForm then rejects the form until one is picked again.
                subjectId = null;
                spSubject.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spSubject.setOnClickListener(this);

        assignTypeGroup = (RadioGroup) findViewById(R.id.rg);
        classWiseButton = (RadioButton) findViewById(R.id.rb_classwise);
        studentWiseButton = (RadioButton) findViewById(R.id.rb_studentwise);


        // The branches toggle the student-name layout's visibility, which later decides validation
        // and which student_id parts are sent.
        assignTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                if (checkedId == R.id.rb_classwise) {
                    studentNameLayout.setVisibility(View.GONE);
                    assignmentType = "class_wise";

                } else if (checkedId == R.id.rb_studentwise) {
                    studentNameLayout.setVisibility(View.VISIBLE);
                    assignmentType = "student_wise";
                }
            }
        });

        btnAttachFile.setOnClickListener(this);
        imgcaldate.setOnClickListener(this);

        // TYPE_NULL here too: the date is set only through the picker.
        dateInput.setInputType(InputType.TYPE_NULL);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The picker opens on the date current when onCreate ran.
        final Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                final Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based like Calendar.MONTH, so month index 0 and day 5 format
                // as yyyy-01-05.
                newDate.set(year, monthOfYear, dayOfMonth);
                dateInput.setText(dateFormat.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        textViewStudentName = (EditText) findViewById(R.id.textView_student_name);
        textViewStudentName.setOnClickListener(this);

        btnAssign.setOnClickListener(this);


        // Runs last because it touches the aliases and the TextInputLayouts assigned above.
        applyTypefaces();
    }

    // On click Listener
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageViewBack:

                finish();
                break;

            case R.id.date:
                datePickerDialog.show();
                break;

            case R.id.sp_subject:
                // Subjects come from the section at classIndex and sectionIndex. The names array
                // keeps their order, so the dialog's which index maps straight back into subjects.
                final List<MasterSubject> subjects = masterClasses.get(classIndex).getClassSectionMappings().get(sectionIndex).getMasterSection().getMasterSubject();
                String[] subjectNames = new String[subjects.size()];
                for (int i = 0; i < subjects.size(); i++) {
                    subjectNames[i] = subjects.get(i).getSubjectName();
                }
                new AlertDialog.Builder(this).setTitle("Select Subject").setItems(subjectNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Kept as a string because it is sent as a text part.
                        subjectId = String.valueOf(subjects.get(which).getId());
                        spSubject.setText(subjects.get(which).getSubjectName());
                    }
                }).show();
                break;

            case R.id.btn_assign:
                // validateForm also copies the inputs into topic, submissionDate and description,
                // which are passed on here.
                if (validateForm()) {
                    uploadAssignment(assignmentType, submissionDate, subjectId, topic, description, userId, classId, sectionId, sectionName,attachedFile);
                }
                break;

            case R.id.btn_attachFile:
                // When permission is missing, this click only starts PermissionsActivity with
                // request code 0; onActivityResult ignores that code, so the user must tap again
                // to pick a file.
                if (permissionsChecker.lacksAnyPermission(storagePermissions)) {
                    requestPermissions(storagePermissions);
                } else {
                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, 1);
                }
                break;

            case R.id.textView_student_name:
                // Names are rebuilt from the current section's registrations in order, so row i of
                // the dialog is registration i.
                studentNameList = new ArrayList<>();
                registrations = new ArrayList<>();
                registrations = classSectionData.getMasterclasses().get(classIndex).getClassSectionMappings().get(sectionIndex).getMasterSection().getRegistrations();
                for (int i = 0; i < registrations.size(); i++) {
                    studentNameList.add(registrations.get(i).getName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item, studentNameList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                CharSequence[] items = studentNameList.toArray(new CharSequence[studentNameList.size()]);
                // All rows start unchecked, so an earlier selection is not restored when the
                // dialog reopens.
                boolean[] checked = new boolean[items.length];
                AlertDialog.Builder adb = new AlertDialog.Builder(this);
                adb.setTitle("Select Students");
                // The listener does nothing; the dialog's ListView keeps the check state itself,
                // and the OK handler reads it from there.
                adb.setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, boolean b) {

                    }
                });
                adb.setPositiveButton(" OK ", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // For each checked row, the name is appended with a comma separator and
                        // the registration id at the same index is recorded. For example, checking
                        // rows 0 and 2 of A, B, C shows "A,C" and stores the ids of A and C.
                        ListView list = ((AlertDialog) dialog).getListView();
                        selectedStudentIds = new ArrayList<>();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i <= list.getCount(); i++) {
                            if (list.isItemChecked(i)) {
                                if (stringBuilder.length() > 0) stringBuilder.append(",");
                                stringBuilder.append(list.getItemAtPosition(i));
                                registrations = classSectionData.getMasterclasses().get(classIndex).getClassSectionMappings().get(sectionIndex).getMasterSection().getRegistrations();
                                selectedStudentIds.add(registrations.get(i).getId());
                            }
                        }
                        // An empty selection leaves the field empty, so validateForm asks for a
                        // name.
                        if (stringBuilder.toString().trim().equals("")) {
                            textViewStudentName.setText("");
                            stringBuilder.setLength(0);
                        } else {
                            textViewStudentName.setText(stringBuilder);
                        }
                    }
                });

                adb.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel empties the field too, so validateForm asks for a name again.
                        textViewStudentName.setText("");
                    }
                });
                AlertDialog alert = adb.create();
                alert.show();


                break;
        }


    }

    /**
     * Resets the visible inputs and the attached file after a successful upload; subjectId and
     * selectedStudentIds keep their values.
     */
    private void clearForm() {

        // spSection and spClass are plain TextViews, separate from the spinners, so the spinner
        // choices and classId and sectionId stay as they were.
        spSubject.setText("");
        spSection.setText("");
        spClass.setText("");
        topicInput.setText("");
        dateInput.setText("");
        attachFileInput.setText("");
        filePath = "";
        descriptionInput.setText("");
        textViewStudentName.setText("");
    }

    //apply fonts to all fields
    public void applyTypefaces() {
        txtClass.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtSection.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        classWiseButton.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        studentWiseButton.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        btnAssign.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        dateInput.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        topicInput.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        attachFileInput.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        descriptionInput.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        subjectLayout.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        topicLayout.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        descriptionLayout.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        dateLayout.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        studentNameLayout.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    //validating the form
    public boolean validateForm() {
        topic = topicInput.getText().toString();
        submissionDate = dateInput.getText().toString();

        description = descriptionInput.getText().toString();
        attachFileInput.getText().toString();
        studentNames = textViewStudentName.getText().toString();

        if (subjectId == null) {
            showToast("Enter Select Subject");
            return false;
        } else if (topic.equals("")) {
            showToast("Enter Topic");
            return false;
        } else if (submissionDate.equals("")) {
            showToast("Enter Date ");
            return false;
        } else if (studentNameLayout.getVisibility() == View.VISIBLE && studentNames.equals("")) {
            showToast("Enter Name ");
            return false;
        } else if (description.equals("")) {
            showToast("Enter description");
            return false;
        } else {
            return true;
        }

    }

    // post input data of assigning homework

    public void uploadAssignment(String type, String date, String subject_id, String topic, String description, int user_id, int class_id, int section_id, String section_name, File file) {

        progressBar.setVisibility(View.VISIBLE);

        Map<String, RequestBody> params = new HashMap<>();

        RequestBody type_part = RequestBody.create(MediaType.parse("text/plain"), type);
        RequestBody date_part = RequestBody.create(MediaType.parse("text/plain"), date);
        RequestBody subjectId_part = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(subject_id));
        RequestBody topic_part = RequestBody.create(MediaType.parse("text/plain"), topic);
        RequestBody desc_part = RequestBody.create(MediaType.parse("text/plain"), description);

        RequestBody userID_part = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(user_id));
        RequestBody classID_part = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(class_id));
        RequestBody sectionID_part = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(section_id));
        RequestBody name_part;
        // In student-wise mode each selected id gets an indexed key, so ids 7 and 9 become
        // student_id[0]=7 and student_id[1]=9. In class-wise mode a single empty student_id is
        // sent instead.
        if (studentNameLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < selectedStudentIds.size(); i++) {
                name_part = RequestBody.create(MediaType.parse("text/plain"), selectedStudentIds.get(i).toString());
                params.put("student_id[" + i + "]", name_part);
            }
        } else {
            name_part = RequestBody.create(MediaType.parse("text/plain"), "");
            params.put("student_id", name_part);
        }
        params.put("assignment_type", type_part);
        params.put("submission_date", date_part);
        params.put("subject_id", subjectId_part);
        params.put("topic", topic_part);
        params.put("description", desc_part);
        params.put("user_id", userID_part);
        params.put("class_id", classID_part);
        params.put("section_id", sectionID_part);
        // The file comes from filePath, the path picked through onActivityResult.
        if (filePath != null && !filePath.equalsIgnoreCase("")) {

            File file1 = new File(filePath);
            RequestBody file_part = RequestBody.create(MediaType.parse("file/*"), file1);
            // The key embeds "; filename=" so the part's Content-Disposition header carries a file
            // name; file1 is concatenated through toString, so that name is the full path.
            params.put("file\"; filename=\"" + file1 + "\"", file_part);
        }

        Call<AssignResponse> assignCall = RestClient.getApiService().uploadAssignment(params);
        // Retrofit runs the call in the background and, on Android, delivers these callbacks on
        // the main thread, so they can touch views directly.
        assignCall.enqueue(new Callback<AssignResponse>() {
            @Override
            public void onResponse(Call<AssignResponse> call, Response<AssignResponse> response) {

                // Each branch hides the progress bar. Only a successful HTTP response whose body
                // reports status true clears the form.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    assignResponse = response.body();
                    if (assignResponse.getStatus()) {
                        clearForm();
                        Toast toast = Toast.makeText(HomeworkAssignmentActivity.this, "Thank you... Work Assigned Successfully", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        Toast.makeText(HomeworkAssignmentActivity.this, " Assigning task Failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(HomeworkAssignmentActivity.this, " Assigning task Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AssignResponse> call, Throwable t) {
                Toast.makeText(HomeworkAssignmentActivity.this, "Slow Network Connection.. Try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showToast(String message) {
        // Concatenating with the empty string turns a null message into the text null instead of
        // failing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the file picker started from onClick. When no path can be resolved,
        // filePath becomes null: the field shows blank and uploadAssignment sends no file.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedFileUri = data.getData();
            try {
                filePath = getPathFromUri(this, selectedFileUri);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            attachFileInput.setText(filePath);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Request code 0 is never matched in onActivityResult, so the outcome of the permission screen
     * is not acted on here.
     */
    private void requestPermissions(String[] permissions) {
        PermissionsActivity.startActivityForResult(this, 0, permissions);
    }
}
