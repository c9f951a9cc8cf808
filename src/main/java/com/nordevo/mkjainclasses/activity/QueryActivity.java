/*
 * Lets a signed-in user send a complaint or enquiry. onCreate hides the name, email, class, mobile
 * and section rows, reads the user and role ids from saved student data, and starts
 * loadComplainTypes. The loadComplainTypes callback fills the type and class spinners from one
 * ComplainTypeResponse. Spinner listeners turn positions into complainTypeId, classId and
 * sectionId by indexing back into that response, and choosing a class rebuilds the section
 * spinner. The submit button runs validateForm, which only demands enquiry text, and then
 * submitComplaint posts the request and clears the form when the server reports success.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.complainType.ComplainTypeResponse;
import com.nordevo.mkjainclasses.model.enquiry.EnquiryResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueryActivity extends BaseActivity {

    @BindView(R.id.EditMobileNo)
    EditText EditMobileNo;
    @BindView(R.id.ScrollView)
    ScrollView ScrollView;
    /**
     * Read from the saved student data in onCreate and sent with every complaint.
     */
    int userId;
    @BindView(R.id.activityQuery)
    RelativeLayout activityQuery;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    int roleId;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    int classId;
    int sectionId;
    /**
     * Server id of the chosen complaint type, copied from the response list at the selected
     * spinner position; it stays 0 until a type is selected.
     */
    int complainTypeId;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editEnquiry)
    EditText editEnquiry;
    @BindView(R.id.editName)
    EditText editName;
    /**
     * Index of the chosen class inside the response's masterclasses; the section listener needs it
     * to find that class's section mappings.
     */
    int selectedClassPosition;
    int selectedSectionPosition;
    EnquiryResponse enquiryResponse;
    String name;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    String email;    String mobileNo;    String enquiry;
    SharedPreferences prefs;
    /**
     * Response of getComplainTypes; every spinner position indexes into its lists, so it must be
     * loaded before any selection is handled.
     */
    ComplainTypeResponse complainTypeResponse;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rlClass)
    RelativeLayout rlClass;
    @BindView(R.id.rlEmail)
    RelativeLayout rlEmail;
    @BindView(R.id.rlEnquiry)
    RelativeLayout rlEnquiry;
    @BindView(R.id.rlMobileNo)
    RelativeLayout rlMobileNo;
    @BindView(R.id.rlName)
    RelativeLayout rlName;
    @BindView(R.id.rlSection)
    RelativeLayout rlSection;
    @BindView(R.id.rlSubject)
    RelativeLayout rlSubject;
    @BindView(R.id.spClass)
    MaterialSpinner spClass;
    @BindView(R.id.spSection)
    MaterialSpinner spSection;
    @BindView(R.id.spType)
    MaterialSpinner spType;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;

    /**
     * Spinner labels built in the same order as the response lists, which keeps each spinner
     * position equal to a list index.
     */
    List<String> classNames = new ArrayList<>();
    List<String> complainTypeNames = new ArrayList<String>();
    List<String> sectionNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        ButterKnife.bind(this);

        // These rows are hidden from the start, leaving the complaint type spinner and the enquiry
        // text as the visible inputs.
        rlName.setVisibility(View.GONE);
        rlEmail.setVisibility(View.GONE);
        rlClass.setVisibility(View.GONE);
        rlMobileNo.setVisibility(View.GONE);
        rlSection.setVisibility(View.GONE);

        // The fetch is asynchronous and its callback runs after onCreate returns, so starting it
        // before the preferences are read does not affect the ids read below.
        loadComplainTypes();

        toolbar1=findViewById(R.id.toolbar1);

        // Expects a student_data entry in the PREFS file holding Details JSON; Gson maps it to
        // Details, and the user and role ids are taken from that object.
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String student_data = prefs.getString("student_data", "");
        Gson gson = new Gson();
        Details details = gson.fromJson(student_data, Details.class);

        userId = details.getUserID();
        roleId = details.getRole_id();

        // Set Typeface
        applyTypefaces();


        // Go Back
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });


        // Submit the Query
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check Validation
                if (validateForm()) {

                    // Submit the query
                    submitComplaint(complainTypeId, userId, roleId, name, email, classId, sectionId, mobileNo, enquiry);
                }
            }
        });


        // Spinner type
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Non-negative positions index directly into getComplaintypes; for example,
                // position 2 picks the third type's id. Negative positions leave the previous id
                // in place.
                if (position >= 0)
                    complainTypeId = complainTypeResponse.getComplaintypes().get(position).getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Spinner Class
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // classId and selectedClassPosition are updated together, and then the section
                // spinner is rebuilt for this class.
                if (position >= 0) {

                    classId = complainTypeResponse.getMasterclasses().get(position).getId();

                    // Assign
                    selectedClassPosition = position;

                    // Set Section
                    loadSections(position);


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // A fresh list before any class is chosen; loadSections later clears and refills this same
        // instance.
        sectionNames = new ArrayList<>();

        spSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position >= 0) {



                        // The section id is found through the stored class position; for example,
                        // class position 1 and section position 0 give the first mapped section of
                        // the second class.
                        sectionId = complainTypeResponse.getMasterclasses().get(selectedClassPosition).getClassSectionMappings().get(position).getMasterSection().getId();

                        selectedSectionPosition = position;

                    }

                }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }





    // Select Section for that particular calss
    public void loadSections(int position) {

        // Clearing first stops sections of the previously chosen class from piling up. A new
        // adapter is then attached, so the spinner shows only the current class's sections.
        sectionNames.clear();

        for (int i = 0; i < complainTypeResponse.getMasterclasses().get(position).getClassSectionMappings().size(); i++) {

            sectionNames.add(complainTypeResponse.getMasterclasses().get(position).getClassSectionMappings().get(i).getMasterSection().getSectionName());

        }

        ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, sectionNames);

        // Drop down layout style
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        spSection.setAdapter(adapter);

    }


    // Clear Form Fields After Enquiry is submitted
    private void clearForm() {

        // Only the text inputs are emptied; spinner selections and the stored ids stay as they
        // were, so a follow-up complaint reuses them.
        editName.setText("");
        editEmail.setText("");
        EditMobileNo.setText("");
        editEnquiry.setText("");

    }


    // Submit the Complaint
    public void submitComplaint(int complainTypeId, int userId, int roleId, String name, String email,
                                int classId, int sectionId, String mobileno, String enquiry) {

        // Shown while the request is pending and hidden again in the success branch and in
        // onFailure.
        progressBar.setVisibility(View.VISIBLE);

        // The request is built from complainTypeId, roleId, userId and enquiry in that order, so
        // roleId goes before userId.
        RestClient.getApiService().postComplaintReason(complainTypeId, roleId, userId, enquiry)
                .enqueue(new Callback<EnquiryResponse>() {
                    @Override
                    public void onResponse(Call<EnquiryResponse> call, Response<EnquiryResponse> response) {

                        if (response.isSuccessful()) {

                            progressBar.setVisibility(View.GONE);

                            enquiryResponse = response.body();

                            // A status of true clears the inputs and confirms the submission; a
                            // status of false keeps the typed text so the user can send it again.
                            if (enquiryResponse.getStatus()) {

                                clearForm();

                                Toast.makeText(QueryActivity.this, "Your Complain is Submitted Successfully",
                                        Toast.LENGTH_SHORT).show();



                            } else {

                                Toast.makeText(QueryActivity.this, "PLease Try Again",
                                        Toast.LENGTH_SHORT).show();


                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EnquiryResponse> call, Throwable t) {

                        progressBar.setVisibility(View.GONE);
                    }
                });
    }


    // Get Existing Complain Types from the server
    public void loadComplainTypes() {

        RestClient.getApiService().getComplaintTypes()
                .enqueue(new Callback<ComplainTypeResponse>() {
                    @Override
                    public void onResponse(Call<ComplainTypeResponse> call, Response<ComplainTypeResponse> response) {
                        if (response.isSuccessful()) {


                            // The progress bar is hidden as soon as a 2xx response arrives, before
                            // the success flag is checked.
                            progressBar.setVisibility(View.GONE);

                            complainTypeResponse = response.body();

                            if (complainTypeResponse.getSuccess()) {

                                // Names are appended in list order without clearing the lists
                                // first, so this callback must run only once per activity, as the
                                // single call from onCreate ensures.
                                for (int i = 0; i < complainTypeResponse.getComplaintypes().size(); i++) {

                                    complainTypeNames.add(complainTypeResponse.getComplaintypes().get(i).getName());

                                }

                                ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, complainTypeNames);

                                // Drop down layout style
                                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

                                spType.setAdapter(adapter);

                                // default to the first one
                                spType.setSelection(0);


                                for (int i = 0; i < complainTypeResponse.getMasterclasses().size(); i++) {

                                    classNames.add(complainTypeResponse.getMasterclasses().get(i).getClassName());

                                }

                                ArrayAdapter classAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, classNames);

                                // Drop down layout style
                                classAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

                                spClass.setAdapter(classAdapter);

                                // Requests the first class as the default; when the class listener
                                // handles it, classId is set and loadSections fills the section
                                // spinner for that class.
                                spClass.setSelection(0);

                            } else {


                                // A body with success false leaves both spinners empty and asks
                                // the user to retry.
                                Toast.makeText(QueryActivity.this, "PLease Try Again",
                                        Toast.LENGTH_SHORT).show();


                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ComplainTypeResponse> call, Throwable t) {

                        // A failed call only hides the progress bar; the spinners stay empty.
                        progressBar.setVisibility(View.GONE);


                    }
                });

    }

    // Apply Typefaces
    public void applyTypefaces() {
        // The button and input fields use the MEDIUM face and the heading uses the LIGHT one, each
        // fetched through UIUtils.getTypeface.
        btnSubmit.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editEnquiry.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editEmail.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        EditMobileNo.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editName.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }


    // Validate the Form
    public boolean validateForm() {
        // Only the name is trimmed; the other fields are taken exactly as typed.
        name = editName.getText().toString().trim();
        email = editEmail.getText().toString();
        mobileNo = EditMobileNo.getText().toString();
        enquiry = editEnquiry.getText().toString();


        // The enquiry text is the only required field: if it is empty, a toast explains why and
        // nothing is sent.
        if (enquiry.equals("")) {
            showToast("Enter your Query..");
            return false;
        }





        return true;


    }

    private void showToast(String message) {
        // Concatenating with an empty string means a null message shows as the text "null" instead
        // of throwing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

}
