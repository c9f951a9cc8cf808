/*
 * A form fragment that lets a staff user assign homework to a whole class section or to chosen
 * students, then uploads it as a multipart request. On view creation it reads the user's ids and a
 * class, section and subject tree from SharedPreferences JSON using Gson. It wires three cascading
 * spinners: picking a class fills the sections, and picking a section fills the subjects. Each
 * pick stores an id and a list position, which later lookups index with. A radio group switches
 * between class-wise and student-wise mode, and a dialog picks students from the chosen section.
 * The assign button validates the fields, then posts them with Retrofit and clears the form when
 * the server reports success.
 */
package com.nordevo.mkjainclasses.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.assignHomework.AssignResponse;
import com.nordevo.mkjainclasses.model.fetchclasssection.FecthClassSection;
import com.nordevo.mkjainclasses.model.fetchclasssection.Registrations;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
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

public class AssignmentFillFragment extends Fragment implements View.OnClickListener {
    /**
     * Sent as the assignment_type part; the radio group sets it to "Class" or "Student".
     */
    String assignmentType;
    String assignmentDate;
    String extraText;
    String topic;
    String description;
    String selectedStudentNames;
    List<Registrations> registrations;
    /**
     * Ids of the students checked in the dialog, in the same order as the comma-joined names. Each
     * OK press replaces the list, and it is read only in student-wise mode.
     */
    List<String> selectedStudentIds;
    File attachedFile = new File("");
    ArrayList<String> classNames;
    /**
     * Indexes into classSectionData's class list and that class's section mappings. The spinner
     * listeners set them, and the student dialog and the subject lookup depend on them.
     */
    int classPosition;
    int sectionPosition;
    ArrayList<String> sectionNames;
    ArrayList<String> subjectNames;
    ArrayList<String> studentNameList;

    private SimpleDateFormat dateFormat;
    FecthClassSection classSectionData;
    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    int userId;
    /**
     * Stays 0 until a subject is picked, and validateForm treats 0 as no subject chosen.
     */
    int subjectId;
    int sectionId;
    int classId;
    int roleId;
    Unbinder unbinder;
    AssignResponse assignResponse;
    PermissionsChecker permissionsChecker;
    @BindView(R.id.editDate)
    EditText editDate;
    @BindView(R.id.editTopic)
    EditText editTopic;
    @BindView(R.id.editAttachFile)
    EditText editAttachFile;
    @BindView(R.id.editDescription)
    EditText editDescription;
    @BindView(R.id.btnAssign)
    Button btnAssign;
    @BindView(R.id.spClasses)
    Spinner spClasses;
    @BindView(R.id.spSections)
    Spinner spSections;
    @BindView(R.id.imgcaldate)
    ImageView imgcaldate;
    @BindView(R.id.btnAttachFile)
    ImageView btnAttachFile;
    @BindView(R.id.rb_classwise)
    RadioButton rbClasswise;
    @BindView(R.id.editStudentName)
    EditText textViewStudentName;
    @BindView(R.id.rb_studentwise)
    RadioButton rbStudentwise;
    @BindView(R.id.rlPassword)
    RelativeLayout rlPassword;
    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * Passed to the file picker as its preselection and refilled from the picker's result; only
     * its first element supplies the path.
     */
    private ArrayList<MediaFile> mediaFiles = new ArrayList<>();

    private DatePickerDialog datePickerDialog;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    SharedPreferences preferences;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_assign_file)
    RelativeLayout rlAttachFile;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.text_header)
    TextView textViewHead;
    @BindView(R.id.txt_class)
    TextView txtClass;
    @BindView(R.id.txt_section)
    TextView txtSection;
    @BindView(R.id.rl_section)
    RelativeLayout rlSection;
    @BindView(R.id.spClass)
    MaterialSpinner spClass;
    @BindView(R.id.spSection)
    MaterialSpinner spSection;
    @BindView(R.id.spSubject)
    MaterialSpinner spSubject;
    @BindView(R.id.activity_homework_assignment)
    CoordinatorLayout activityHomeworkAssignment;
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.linear)
    LinearLayout llmain;
    @BindView(R.id.rlmain)
    RelativeLayout rlmain;
    @BindView(R.id.mainScrollView)
    ScrollView ScrollView;
    @BindView(R.id.image_view_back)
    ImageView imageViewBack;

    /**
     * An empty path means submitAssignment adds no file part.
     */
    String attachedFilePath = "";
    Uri selectedFileUri;
    /**
     * Request code matched in onActivityResult to recognise the file picker's result.
     */
    private static final int PICK_FILE_REQUEST = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assignment_fill, container, false);
        // The bound views must exist before onViewCreated touches them, so binding happens here
        // against the inflated layout.
        unbinder = ButterKnife.bind(this, view);
        // Keeps the soft keyboard hidden when the form first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        permissionsChecker = new PermissionsChecker(getContext());
        assignmentType = "Class";
        editAttachFile.setInputType(InputType.TYPE_NULL);
        // Both "student_data" and "class_data" must hold JSON for their types, because getters are
        // called on the parsed objects directly.
        preferences = getActivity().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        String details = preferences.getString("student_data", "");
        Details studentDetails = new Gson().fromJson(details, Details.class);
        userId = studentDetails.getUserID();
        roleId = studentDetails.getRole_id();
        String classData = preferences.getString("class_data", "");
        preferences.getString("sub_data", "");
        classSectionData = new Gson().fromJson(classData, FecthClassSection.class);
        classNames = new ArrayList<>();

        // Spinner Drop down elements

        for (int i = 0; i < classSectionData.getMasterclasses().size(); i++) {
            classNames.add(classSectionData.getMasterclasses().get(i).getClassName());

        }

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, classNames) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // The typeface is created from assets on each call, once per row view returned.
                Typeface externalFont = Typeface.createFromAsset(getActivity().getAssets(), "font/poppins_medium.otf");
                ((TextView) v).setTypeface(externalFont);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                Typeface externalFont = Typeface.createFromAsset(getActivity().getAssets(), "font/poppins_medium.otf");
                ((TextView) v).setTypeface(externalFont);
                return v;
            }

        };

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spClass.setAdapter(dataAdapter);
        spClass.setSelection(0);
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // Negative positions are skipped. A real pick stores the class id and position,
                // then rebuilds the section spinner for that class.
                if (i >= 0) {
                    classId = classSectionData.getMasterclasses().get(i).getId();
                    classPosition = i;
                    loadSectionSpinner(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sectionNames = new ArrayList<>();
        subjectNames = new ArrayList<>();
        spSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                if (i >= 0) {

                    // The section id is looked up under classPosition, so it always refers to the
                    // class currently chosen.
                    sectionId = classSectionData.getMasterclasses().get(classPosition).getClassSectionMappings().get(i).getMasterSection().getId();
                    sectionPosition = i;
                    loadSubjectSpinner(i);
                    // The student names field becomes usable once a section exists to take
                    // registrations from.
                    textViewStudentName.setEnabled(true);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                if (i >= 0) {
                    // The subject id comes from the section at sectionPosition within the class at
                    // classPosition. For example, class 1 then section 0 then subject 2 reads
                    // subject 2 of section 0 of class 1.
                    subjectId = classSectionData.getMasterclasses().get(classPosition).getClassSectionMappings().get(sectionPosition).getMasterSection().getMasterSubject().get(i).getId();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        subjectNames = new ArrayList<>();
        sectionNames = new ArrayList<>();
        // rlPassword's visibility is the mode flag that validateForm and submitAssignment check,
        // so toggling it here switches the form between class-wise and student-wise.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_classwise) {
                    rlPassword.setVisibility(View.GONE);
                    assignmentType = "Class";
                } else if (checkedId == R.id.rb_studentwise) {
                    rlPassword.setVisibility(View.VISIBLE);
                    assignmentType = "Student";
                }
            }
        });

        btnAttachFile.setOnClickListener(this);
        imgcaldate.setOnClickListener(this);
        // With no input type the field opens no keyboard, so the date comes only from the picker.
        editDate.setInputType(InputType.TYPE_NULL);
        // The date is sent in yyyy-MM-dd form; Locale.US keeps the digits and pattern independent
        // of the device language.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar newCalendar = Calendar.getInstance();
        // The picker opens on today's date.
        datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, which is the same convention Calendar.set
                // uses, so no adjustment is needed.
                newDate.set(year, monthOfYear, dayOfMonth);
                editDate.setText(dateFormat.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        textViewStudentName.setOnClickListener(this);
        btnAssign.setOnClickListener(this);
        applyTypefaces();


    }

    @Override
    public void onClick(View v) {
        // A single listener serves the date icon, attach icon, assign button and student names
        // field, dispatching on view id.
        switch (v.getId()) {
            case R.id.imgcaldate: {
                datePickerDialog.show();
                break;
            }
            case R.id.btnAttachFile: {
                // The picker is configured for one file, showing files and images, skipping
                // zero-size files and preselecting the previous choice from mediaFiles.
                Intent intent = new Intent(getActivity(), FilePickerActivity.class);
                intent.putExtra(FilePickerActivity.CONFIGS,
                        new Configurations.Builder()
                                .setCheckPermission(true)
                                .setSelectedMediaFiles(mediaFiles)
                                .setShowFiles(true)
                                .setShowImages(true)
                                .setSkipZeroSizeFiles(true)
                                .setMaxSelection(1)
                                .build());
                // The picked file is delivered to onActivityResult under PICK_FILE_REQUEST.
                startActivityForResult(intent, PICK_FILE_REQUEST);
                break;
            }
            case R.id.btnAssign: {
                // validateForm also copies the inputs into topic, assignmentDate and description,
                // so it must run before submitAssignment reads them.
                if (validateForm()) {
                    // userId is what goes out as registration_id.
                    submitAssignment(assignmentType, assignmentDate, subjectId, topic, description, userId, classId, sectionId, extraText, attachedFile);
                }
                break;
            }
            case R.id.textViewStudentName: {
                studentNameList = new ArrayList<>();
                registrations = new ArrayList<>();
                // The dialog rows come from the registrations of the currently selected class and
                // section, in list order, so row index equals registration index.
                registrations = classSectionData.getMasterclasses().get(classPosition).getClassSectionMappings().get(sectionPosition).getMasterSection().getRegistrations();
                for (int i = 0; i < registrations.size(); i++) {
                    studentNameList.add(registrations.get(i).getName());

                }
                ArrayAdapter namelistadapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, studentNameList);
                namelistadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                final CharSequence[] items = studentNameList.toArray(new CharSequence[studentNameList.size()]);
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle("Select Students");
                //When multichoice items are enabled
                //the 2nd argument is the array of items
                //3rd arguement is the array with selected item marked as selected
                // that means it preselects elements if required.
                //4 arguement must implement on Onlick listener
                alertDialog.setMultiChoiceItems(items, new boolean[items.length],
                        new DialogInterface.OnMultiChoiceClickListener() {
                            // Checked state is kept by the dialog's ListView itself, so this
                            // listener does nothing and the OK handler reads the state afterwards.
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                            }
                        });

                alertDialog.setPositiveButton(" OK ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Checked rows are read from the dialog's ListView once OK is pressed.
                        ListView getlist = ((AlertDialog) dialog).getListView();//TO GET THE LIST YOU HAVE SELCETED

                        selectedStudentIds = new ArrayList<>();//TO HOLD THE SELECTED ITEMS STRING


                        StringBuilder sb = new StringBuilder();//TO STORE THE STRINGS WHICH ARE SELECTED
                        for (int i = 0; i <= getlist.getCount(); i++) {
                            boolean checked = getlist.isItemChecked(i);
                            if (checked) {
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                // Checked names are joined with commas. For example, if rows 0 and
                                // 2 of A, B, C are checked, the field shows "A,C" and the ids of
                                // registrations 0 and 2 are stored.
                                sb.append(getlist.getItemAtPosition(i));

                                registrations = classSectionData.getMasterclasses().get(classPosition).getClassSectionMappings().get(sectionPosition).getMasterSection().getRegistrations();
                                // The id is taken from the registration at the same index as the
                                // checked row.
                                selectedStudentIds.add(String.valueOf(registrations.get(i).getId()));

                            }
                        }

                        // When nothing is checked the field is emptied, so validateForm asks for
                        // the students again.
                        if (sb.toString().trim().equals("")) {
                            textViewStudentName.setText("");
                            sb.setLength(0);
                        } else {
                            textViewStudentName.setText(sb);

                        }
                    }
                });
                // Cancel empties the names field, so a student-wise submit is blocked until OK is
                // pressed again. selectedStudentIds keeps the values from the last OK.
                alertDialog.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //leave without saves
                        textViewStudentName.setText("");
                    }
                });
                AlertDialog alert = alertDialog.create();
                alert.show();
                break;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICK_FILE_REQUEST:
                // Only a RESULT_OK return updates the attachment; a cancelled picker leaves the
                // previous file in place.
                if (resultCode == Activity.RESULT_OK) {
                    selectedFileUri = data.getData();
                    mediaFiles.clear();
                    // The picker's list replaces mediaFiles, and its first entry's path is shown
                    // and later uploaded.
                    mediaFiles.addAll(data.getParcelableArrayListExtra(FilePickerActivity.MEDIA_FILES));
                    attachedFilePath = mediaFiles.get(0).getPath();
                    editAttachFile.setText(attachedFilePath);

                }
                // super is called only for this request code; other codes fall through the switch
                // untouched.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * The inputs and the attached file are reset to empty strings, including the student names
     * field.
     */
    private void clearForm() {
        editTopic.setText("");
        editDate.setText("");
        editAttachFile.setText("");
        // Clearing the path makes the next submit skip the file part. mediaFiles is kept, so the
        // picker still preselects the last file.
        attachedFilePath = "";
        editDescription.setText("");
        textViewStudentName.setText("");

    }

    /**
     * Applies the light typeface from UIUtils to the labels, radio buttons, inputs and button
     * bound in this layout.
     */
    public void applyTypefaces() {
        txtClass.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        txtSection.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        rbClasswise.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        rbStudentwise.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        btnAssign.setTypeface(UIUtils.getTypeface(getActivity(), TSTypeface.LIGHT));
        editDate.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        editTopic.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        textViewHead.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        editAttachFile.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        editDescription.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));
        textViewStudentName.setTypeface(UIUtils.getTypeface(getContext(), TSTypeface.LIGHT));


    }

    /**
     * Copies the inputs into fields, then checks them in a fixed order; the first failing check
     * shows its toast and returns false. The attachment is optional.
     */
    public boolean validateForm() {
        topic = editTopic.getText().toString();
        assignmentDate = editDate.getText().toString();
        description = editDescription.getText().toString();
        editAttachFile.getText().toString();
        selectedStudentNames = textViewStudentName.getText().toString();

        // subjectId stays 0 until the subject listener sets it, so a form with no subject picked
        // stops here.
        if (subjectId == 0) {
            showToast("Select Subject");
            return false;
        } else if (topic.equals("")) {
            showToast("Enter Topic");
            return false;
        } else if (assignmentDate.equals("")) {
            showToast("Enter Date ");
            return false;
        } else if (rlPassword.getVisibility() == View.VISIBLE && selectedStudentNames.equals("")) {
            showToast("Enter Name ");
            return false;
        } else if (description.equals("")) {
            showToast("Enter description");
            return false;
        }
        return true;
    }

    /**
     * Every value is wrapped as a text/plain part in one map whose keys are the server's form
     * field names, with an optional file part added. The call is asynchronous and its callback
     * handles the outcome.
     */
    public void submitAssignment(String assignment_new_type, String assignment_new_date, int master_subject_id, String topic_new, String description_new, int registration_id,
                                 int master_class_id, int master_section_id, String assignment_file_new, File attachedFile_new) {
        // The progress bar stays visible until one of the callback paths hides it.
        progressBar.setVisibility(View.VISIBLE);
        Map<String, RequestBody> maps = new HashMap<>();

        RequestBody assignment_type = RequestBody.create(MediaType.parse("text/plain"), assignment_new_type);
        RequestBody assignment_date = RequestBody.create(MediaType.parse("text/plain"), assignment_new_date);
        RequestBody master_subject = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(master_subject_id));
        RequestBody topic = RequestBody.create(MediaType.parse("text/plain"), topic_new);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), description_new);
        RequestBody registrationId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(registration_id));
        RequestBody masterClassId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(master_class_id));
        RequestBody masterSectionId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(master_section_id));
        RequestBody master_role_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(roleId));


        // In student-wise mode each id gets an indexed key. For example, ids 7 and 9 become
        // student_id[0] and student_id[1]. The null guard means no student parts are sent if the
        // dialog's OK was never pressed.
        if (rlPassword.getVisibility() == View.VISIBLE) {
            for (int i = 0; selectedStudentIds != null && i < selectedStudentIds.size(); i++) {
                RequestBody student_ids = RequestBody.create(MediaType.parse("text/plain"), selectedStudentIds.get(i).toString());
                maps.put("student_id[" + i + "]", student_ids);
            }

        } else {
            // In class-wise mode a single student_id[] part is sent in place of indexed ids.
            RequestBody student_ids = RequestBody.create(MediaType.parse("text/plain"), "");
            maps.put("student_id[]", student_ids);
        }


        maps.put("assignment_type", assignment_type);
        maps.put("assignment_date", assignment_date);

        maps.put("master_subject_id", master_subject);
        maps.put("topic", topic);
        maps.put("description", description);
        maps.put("registration_id", registrationId);
        maps.put("master_class_id", masterClassId);
        // roleId comes from the stored user details read in onViewCreated.
        maps.put("master_role_id", master_role_id);
        maps.put("master_section_id", masterSectionId);


        // The file part is added only when a picked path is present.
        if (!TextUtils.isEmpty(attachedFilePath)) {
            File f = new File(attachedFilePath);
            // The extension is everything after the last dot of the file name, none when the name
            // has no dot. For "/sdcard/notes.pdf" ext is ".pdf", extension is "pdf", the media type
            // becomes "file/pdf", and the part file name becomes "pp.pdf".
            String ext = f.getName().contains(".") ? f.getName().substring(f.getName().lastIndexOf(".")) : "";
            String extension = ext.replace(".", "");
            String fileName = "pp";
            // The part's media type is built from the extension found above.
            RequestBody requestBody = RequestBody.create(MediaType.parse("file/" + extension), f);
            // The map key carries the file name so the part is sent as a file upload
            maps.put("assignment_file\"; filename=\"" + fileName + ext + "\"", requestBody);
        }
        // Retrofit runs the upload off the main thread and delivers the callbacks on it, so the
        // views can be updated directly.
        Call<AssignResponse> call = RestClient.getApiService().uploadAssignment(maps);
        call.enqueue(new Callback<AssignResponse>() {
            @Override
            public void onResponse(Call<AssignResponse> call, Response<AssignResponse> response) {
                // An HTTP success still needs a true status in the body before the form is
                // cleared.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    assignResponse = response.body();
                    if (assignResponse.getStatus() == true) {
                        // clearForm empties the text fields and the attached file but leaves
                        // the spinner choices and selectedStudentIds in place; a student-wise
                        // submit needs the students picked again, which rebuilds the ids.
                        clearForm();
                        Toast.makeText(getContext(), "Thank you... Work Assigned Successfully", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getContext(), " Assigning task Failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), " Assigning task Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AssignResponse> call, Throwable t) {
                // Reached when the request fails without a response, such as a network error; the
                // form is left intact so the user can retry.
                Toast.makeText(getContext(), "Slow Network Connection.. Try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    private void showToast(String value) {
        // Prefixing "" turns the value into a String for the toast text.
        Toast.makeText(getActivity(), "" + value, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rebuilds the section spinner from the class at the given position with a new adapter. The
     * subject spinner is refilled only when a section is then picked.
     */
    public void loadSectionSpinner(int position) {
        sectionNames.clear();
        for (int j = 0; j < classSectionData.getMasterclasses().get(position).getClassSectionMappings().size(); j++) {
            sectionNames.add(classSectionData.getMasterclasses().get(position).getClassSectionMappings().get(j).getMasterSection().getSectionName());
        }
        ArrayAdapter sectionAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, sectionNames);
        sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSection.setAdapter(sectionAdapter);

    }

    /**
     * Reads sections under classPosition, so the class listener must have run before this. The
     * position given is the section index within that class.
     */
    private void loadSubjectSpinner(int position) {
        subjectNames.clear();
        for (int k = 0; k < classSectionData.getMasterclasses().get(classPosition).getClassSectionMappings().get(position).getMasterSection().getMasterSubject().size(); k++) {
            subjectNames.add(classSectionData.getMasterclasses().get(classPosition).getClassSectionMappings().get(position).getMasterSection().getMasterSubject().get(k).getSubjectName());
        }
        ArrayAdapter subjectsadapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, subjectNames);
        subjectsadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSubject.setAdapter(subjectsadapter);

    }



}
