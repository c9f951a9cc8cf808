/*
 * Lets a teacher record class-test marks for one class, section and subject, using data cached in
 * shared preferences instead of loading it here. The class, section and subject spinners cascade:
 * picking a class rebuilds the section list, and picking a section rebuilds the subject list and
 * enables the students field. Those picks store indexes into the cached tree, which the student
 * dialog and the listeners read later. Marks typed in the dialog go into the shared marks array
 * through marksListener, and OK copies them into marksValues. Submit validates the form, then
 * sends every field and per-student mark in one parameter map through the REST client.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.ClassMarksAdapter;
import com.nordevo.mkjainclasses.listener.OnEditTextChanged;
import com.nordevo.mkjainclasses.model.classtest.ClassMarksResponse;
import com.nordevo.mkjainclasses.model.fetchclasssection.ClassSectionMappings;
import com.nordevo.mkjainclasses.model.fetchclasssection.FecthClassSection;
import com.nordevo.mkjainclasses.model.fetchclasssection.MasterSubject;
import com.nordevo.mkjainclasses.model.fetchclasssection.Masterclasses;
import com.nordevo.mkjainclasses.model.fetchclasssection.Registrations;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassMarksActivity extends BaseActivity {

    MaterialSpinner subjectSpinner, sectionSpinner, classSpinner;
    EditText  topicInput, dateInput, maxMarksInput, studentsInput;
    private ImageView datePickerButton, backButton;
    TextView subtitleView, titleView, labelView;
    private Button selectButton;
    Button submitButton;
    private RecyclerView studentsRecycler;
    DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormat;
    private List<Registrations> registrations;
    /**
     * Lists backing the spinners and the dialog; marksValues is rebuilt on each OK and holds one
     * entry per dialog row, in registration order.
     */
    List<String> classNames, subjectNames, sectionNames, studentNames, studentIds, marksValues;
    /**
     * The ids are what get sent to the server; the indexes are positions in classData, kept so
     * later listeners can walk back to the same class, section or subject.
     */
    int selectedClassId, selectedSectionId, selectedSubjectId, selectedClassIndex, selectedSectionIndex, selectedSubjectIndex;
    /**
     * topic, testDate and maxMarks are copied from the inputs by validateInput just before a
     * submit.
     */
    String topic, testDate, maxMarks, description, remarks;
    ClassMarksAdapter marksAdapter;
    ClassMarksResponse response;
    FecthClassSection classData;
    SharedPreferences prefs;
    Map<String, String> params;
    /**
     * Both come from the stored "student_data"; teacherId is sent as teacher_id.
     */
    int userClassId, teacherId;
    OnEditTextChanged marksListener;
    /**
     * One slot per registration of the chosen section, created each time the student dialog opens;
     * null after Cancel, after dismissal and after a successful submit, which makes validateInput
     * refuse to submit.
     */
    String[] marks;
    ProgressBar progressBar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.fragment_class_marks);

        // ProgressBar progressBar
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The adapter reports each row's text with its row position, and that position indexes
        // marks directly, so rows must line up with the registrations the array was sized from.
        marksListener = new OnEditTextChanged() {
            @Override public void onTextChanged(int positon, String name) {
                marks[positon]=name;

            }
        };

        // TextViews subToolTxt,toolTxt
        subtitleView = (TextView)findViewById(R.id.subToolTxt);
        titleView = (TextView)findViewById(R.id.toolTxt);
        labelView = (TextView)findViewById(R.id.textHeader);

        // ImageView backButton
        backButton = (ImageView) findViewById(R.id.backButton);

        //Read from SharedPreferences And Convert To Deails type
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        // Both "class_data" and "student_data" must already be stored, since the parsed objects
        // are used below without null checks.
        String classJosn = prefs.getString("class_data", "");
        // classData is JSON object of Class section subject
        classData = new Gson().fromJson(classJosn, FecthClassSection.class);

        String json = prefs.getString("student_data", "");
        // student is JSON object of student
        Details student = new Gson().fromJson(json, Details.class);
        userClassId = student.getClass_id();
        teacherId = student.getUserID(); // User_Id

        studentsInput = (EditText) findViewById(R.id.student_select);
        // TYPE_NULL keeps the keyboard from opening, so this field only works as a tap target for
        // the marks dialog.
        studentsInput.setInputType(InputType.TYPE_NULL);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
         /*Scan Class and section and subject
            Scan Class
       */
        classSpinner = (MaterialSpinner) findViewById(R.id.classes_spinner);
        sectionSpinner = (MaterialSpinner) findViewById(R.id.sections_spinner);
        subjectSpinner = (MaterialSpinner) findViewById(R.id.subject_spinner);
        classNames = new ArrayList<>();
        // Names are added in the same order as getMasterclasses(), so spinner position i maps
        // straight to getMasterclasses().get(i).
        for (int i=0; i<classData.getMasterclasses().size();i++){
            classNames.add(classData.getMasterclasses().get(i).getClassName());
        }
        ArrayAdapter<String> classesAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, classNames);
        classesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(classesAdapter);
        classSpinner.setSelection(0);
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Negative positions are skipped, so only real list entries are looked up in
                // classData.
                if (i >= 0) {
                    // The index is saved alongside the id because the section and subject
                    // listeners and the student dialog reuse it to reach this class's mappings.
                    selectedClassId = classData.getMasterclasses().get(i).getId();
                    selectedClassIndex = i;
                    // Replaces the section spinner's adapter, which resets any earlier section
                    // choice for the newly chosen class.
                    loadSections(i);
                }
            }
            @Override public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

  /*Scan Section
            Scan Sections
       */
        sectionNames = new ArrayList<>();
        subjectNames = new ArrayList<>();
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i >= 0) {
                    // Reads mapping i of the class chosen earlier, so a class must be picked
                    // before a section.
                    selectedSectionId= classData.getMasterclasses().get(selectedClassIndex).getClassSectionMappings().get(i).getMasterSection().getId();
                    selectedSectionIndex = i;
                    loadSubjects(i);
                    // The students field becomes usable only once a section is known, because the
                    // dialog reads that section's registrations.
                    studentsInput.setEnabled (true);

                }
            }
            @Override public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
         subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                  if (i>=0){

                      // The subject id comes from the subject list of the section stored in
                      // selectedSectionIndex.
                      selectedSubjectId = classData.getMasterclasses().get(selectedClassIndex)
                              .getClassSectionMappings().get(selectedSectionIndex)
                              .getMasterSection().getMasterSubject().get(i).getId();

                      selectedSubjectIndex = i;
                  }

            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        selectButton = (Button)findViewById (R.id.select_button);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // clickListener is never assigned here, so taps are ignored until something sets it.
                if (clickListener != null)
                    clickListener.onItemClick(selectButton,0);
            }
        });

        datePickerButton = (ImageView) findViewById(R.id.datePickerButton);

        topicInput = (EditText) findViewById(R.id.topicinput);
        maxMarksInput = (EditText) findViewById(R.id.maxmarksinput);

        dateInput = (EditText) findViewById(R.id.dateinput);
        // TYPE_NULL keeps the keyboard away, so the date can only be set through the picker.
        dateInput.setInputType(InputType.TYPE_NULL);

        // Locale.US keeps the digits ASCII whatever the device locale is; the result is a
        // four-digit year with a zero-padded two-digit month and day.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The dialog opens on today's date.
        final Calendar mCal = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selectedCal = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so year, month and day pass
                // straight through.
                selectedCal.set(year, month, dayOfMonth);
                dateInput.setText(dateFormat.format(selectedCal.getTime()));
            }
        }, mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH), mCal.get(Calendar.DAY_OF_MONTH));

        datePickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //set max date to current date and display dialog
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        studentsInput.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override public void onClick(final View v) {
                // Every tap rebuilds the names and a fresh, empty marks array, so reopening the
                // dialog discards marks typed earlier.
                studentNames= new ArrayList<> ();
                UIUtils.hideKeyboard(ClassMarksActivity.this, v);

                registrations = new ArrayList<> ();
                registrations =   classData.getMasterclasses().get(selectedClassIndex)
                        .getClassSectionMappings().get(selectedSectionIndex)
                        .getMasterSection().getRegistrations();

                // One slot per student of the chosen section, in the same order as studentNames
                // and the dialog rows.
                marks= new String[registrations.size ()];
                for (int i=0; i<registrations.size ();i++) {
                    studentNames.add(registrations.get(i).getName());
                }

                final CharSequence[] items = studentNames.toArray(new CharSequence[registrations.size ()]);


                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ClassMarksActivity.this);
                dialogBuilder.setTitle("Select Students");

                EditText[] edittexts = new EditText[items.length];

                LayoutInflater inflater = getLayoutInflater ();
                View dialogView = inflater.inflate (R.layout.class_marks_dialog, null);
                dialogBuilder.setView (dialogView);

                studentsRecycler = (RecyclerView)dialogView.findViewById (R.id.studentsRecycler);
                studentsRecycler.setHasFixedSize(true);
                studentsRecycler.setLayoutManager(new LinearLayoutManager(ClassMarksActivity.this));
                // The adapter gets the names and the shared listener; row k writes into marks[k].
                marksAdapter = new ClassMarksAdapter (ClassMarksActivity.this,studentNames,marksListener);
                studentsRecycler.setAdapter(marksAdapter);

                dialogBuilder.setPositiveButton(" OK ", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int choise) {


                        marksValues = new ArrayList<> ();
                        // Empty slots become "-", so marksValues always has exactly marks.length
                        // entries, for example three students with only the first filled give
                        // "80", "-", "-".
                        for (int i = 0; i < marks.length; i++) {
                            if(marks[i] == null) {
                                marksValues.add("-");
                            } else {
                                marksValues.add(marks[i]);
                            }

                        }


                        studentIds = new ArrayList<> ();
                        StringBuilder stringData = new StringBuilder ();

                        // Registrations are read again for the currently selected section;
                        // submitMarks later reads student ids from this list by index.
                        registrations =   classData.getMasterclasses().get(selectedClassIndex)
                                .getClassSectionMappings().get(selectedSectionIndex)
                                .getMasterSection().getRegistrations();


                        // Only the first registration's id goes into studentIds, none for a section
                        // without students; submitMarks reads ids from registrations directly.
                        if (!registrations.isEmpty())
                            studentIds.add(String.valueOf(registrations.get(0).getId()));


                        if(stringData.toString().trim().equals("")){//if String Builder does not have a value of a String then the String will contain " ".
                            studentsInput.setText(" ");
                            stringData.setLength(0);
                        }else {
                            studentsInput.setText (stringData);
                        }
                    }

                });

                dialogBuilder.setNegativeButton(" Cancel ", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Cancel drops the marks typed, so Submit asks for them again.
                        studentsInput.setText(" ");
                        marks = null;
                    }
                });
                // Leaving by the back key or a tap outside drops them too.
                dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override public void onCancel(DialogInterface dialog) {
                        marks = null;
                    }
                });
                AlertDialog b = dialogBuilder.create();

                // Asks for the keyboard as soon as the dialog opens.
                b.getWindow ().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                b.show ();
                // Clearing these flags after show lets the EditTexts inside the dialog's
                // RecyclerView take focus and receive keyboard input.
                b.getWindow ().clearFlags (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            }
        });

        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInput also copies topic, date and max marks into the fields submitMarks
                // receives, so it has to run first.
                if(validateInput()) {
                    submitMarks(selectedClassId, selectedSectionId,selectedSubjectId, topic, testDate, description, maxMarks, remarks);
                }
            }
        });

        //apply typefaces
        applyTypefaces();

    }

    /**
     * Clears and refills the same subjectNames list, then sets a new adapter, which resets the
     * subject spinner's selection.
     */
    private void loadSubjects(int i) {
        subjectNames.clear ();
        for (int j = 0; j< classData.getMasterclasses().get(selectedClassIndex).getClassSectionMappings().get(i)
                .getMasterSection().getMasterSubject().size (); j++){
            subjectNames.add(classData.getMasterclasses().get(selectedClassIndex)
                    .getClassSectionMappings().get(selectedSectionIndex)
                    .getMasterSection().getMasterSubject().get(j).getSubjectName ());
        }

        ArrayAdapter<String> subjectsAdapter = new ArrayAdapter<> (this,
                android.R.layout.simple_spinner_item, subjectNames);
        subjectsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjectsAdapter);

    }

    /**
     * Clears and refills the shared sectionNames list for the chosen class and sets a new adapter
     * on the section spinner.
     */
    public void loadSections(final int i) {
        sectionNames.clear ();
        for (int j=0; j<classData.getMasterclasses().get(i).getClassSectionMappings().size ();j++){
            sectionNames.add(classData.getMasterclasses().get(selectedClassIndex).getClassSectionMappings().get(j)
                    .getMasterSection().getSectionName ());
        }
        ArrayAdapter<String> sectionsAdapter = new ArrayAdapter<> (this,
                android.R.layout.simple_spinner_item, sectionNames);
        sectionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sectionSpinner.setAdapter(sectionsAdapter);
    }

    //apply typefaces
    public void applyTypefaces() {
        selectButton.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        labelView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        subtitleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
    }
    /**
     * Builds the request map, sends it asynchronously, and shows the progress bar until a callback
     * arrives. Students go under indexed keys: three students give student_id[0..2] and
     * marks[0..2], with blank marks sent as "-".
     */
    public void submitMarks(int classId, int sectionId, int subjectId, String term_name, String test_taken, String description, String max_marks, String remarks) {

        progressBar.setVisibility (View.VISIBLE);
        params = new HashMap<>();
        params.put("class_id", String.valueOf(classId));
        params.put("teacher_id", String.valueOf(teacherId));
        params.put("section_id", String.valueOf(sectionId));
        params.put("subject_id", String.valueOf(subjectId));
        params.put("term_name", term_name);
        params.put("test_taken", test_taken);
        params.put("max_marks", max_marks);


        // This reads registrations and marksValues at every index below marks.length, so OK must
        // have been pressed in the dialog that created the current marks array.
        for (int i=0;i<marks.length;i++){

            params.put("student_id["+i+"]", String.valueOf(registrations.get(i).getId ()));
            params.put("marks["+i+"]", marksValues.get(i));

        }

        // Retrofit runs the callbacks on the main thread, so they can update views directly.
        RestClient.getApiService().getClassTestData(params).enqueue(new Callback<ClassMarksResponse>() {
            @Override
            public void onResponse(Call<ClassMarksResponse> call, Response<ClassMarksResponse> response) {
                if(response.isSuccessful()) {
                    progressBar.setVisibility (View.GONE);

                    // An HTTP success can still be a rejection; isStatus() on the body decides
                    // between the two toasts.
                    ClassMarksActivity.this.response = response.body();
                    if (ClassMarksActivity.this.response.isStatus()) {
                        // The form is cleared only on success, so after a failure the inputs stay
                        // filled for a retry.
                        clearForm();
                        Toast.makeText(ClassMarksActivity.this, "Thank you... Marks Assigned Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ClassMarksActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility (View.GONE);
                    Toast.makeText(ClassMarksActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassMarksResponse> call, Throwable t) {
                progressBar.setVisibility (View.GONE);
                // The throwable's toString is appended to the message shown.
                Toast.makeText(ClassMarksActivity.this, " Please Try Again"+t, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Clears the text fields and the marks array; spinners keep their values.
     */
    private void clearForm() {
        dateInput.setText("");
        maxMarksInput.setText("");
        topicInput.setText("");
        studentsInput.setText("");
        marks = null;

    }
    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast; spinners still
     * showing their hint text count as unselected.
     */
    public boolean validateInput() {
        topic = topicInput.getText().toString();
        testDate = dateInput.getText().toString();
        maxMarks= maxMarksInput.getText().toString();


        if (classSpinner.getSelectedItem().equals("Class :")) {
            showToast("Please select class");
            return false;
        } else if (sectionSpinner.getSelectedItem().equals("Section :")) {
            showToast("Please select section");
            return false;
        } else if (subjectSpinner.getSelectedItem().equals("Subject :")) {
            showToast ("Enter Subject");
            return false;
        } else if (topic.equals("")) {
            showToast("Enter Topic..");
            return false;
        } else if (testDate.equals("")) {
            showToast("Enter Date ");
            return false;
        } else if (maxMarks.equals("")) {
            showToast("Enter Maximum Marks");
            return false;
        } else if (marks == null || marks.length==0) {
            showToast("Please enter student marks");
            return false;
        }
        return true;
    }
    private void showToast(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Never set in this class; the select button reports to it when set.
     */
    ClickListener clickListener;
    /**
     * Callback for the select button, which calls it with that button and position 0.
     */
    public interface ClickListener {
        void onItemClick(View v, int position);
    }

}
