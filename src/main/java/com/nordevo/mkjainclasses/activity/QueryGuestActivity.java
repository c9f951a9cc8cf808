/*
 * Shows a guest enquiry form, fetches complaint types and class data from the server to fill its
 * spinners, and posts the entered enquiry. onCreate binds the views, hides the class and section
 * rows, starts the type fetch and wires the back, submit and spinner listeners. The fetched
 * ComplainTypeResponse is shared state: the spinner listeners and loadSections index into it by
 * position, so they rely on it having arrived first. Submitting runs validateInput, which copies
 * the form text into fields, then submitEnquiry, which sends them asynchronously and reports the
 * outcome with a toast.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Context;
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

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.complainType.ComplainTypeResponse;
import com.nordevo.mkjainclasses.model.enquiry.EnquiryResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QueryGuestActivity extends BaseActivity {
    @BindView(R.id.ScrollView)
    ScrollView ScrollView;
    @BindView(R.id.activity_query)
    RelativeLayout activityQuery;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.editEnquiry)
    EditText editEnquiry;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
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
    @BindView(R.id.toolbar)
    Toolbar toolbar1;
    /**
     * Spinner labels are built in the same order as the response's master classes and complaint
     * types, so a spinner position is also an index into those lists.
     */
    List<String> classNames = new ArrayList<>();
    List<String> complainTypeNames = new ArrayList<>();
    ComplainTypeResponse complainTypeResponse;
    /**
     * Ids chosen through the spinners, plus the remembered positions; all of them stay 0 until a
     * selection or onCreate sets them.
     */
    int complainTypeId, classId, sectionId, sourceType, selectedClassPosition, selectedSectionPosition;
    SharedPreferences prefs;
    List<String> sectionNames = new ArrayList<>();
    /**
     * Form values copied by validateInput and read by the submit listener.
     */
    String name, email, mobileNo, enquiry;
    @BindView(R.id.EditMobileNo)
    EditText EditMobileNo;
    EnquiryResponse enquiryResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_guest);
        // Must follow setContentView so that the bound ids exist in the window's view tree.
        ButterKnife.bind(this);
        rlClass.setVisibility(View.GONE);
        rlSection.setVisibility(View.GONE);
        // Runs asynchronously; the spinners stay empty until its callback fills them.
        loadComplainTypes();
        toolbar1 = (Toolbar) findViewById(R.id.toolbar);
        prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        prefs.getString("student_data", "");


        // Passed to submitEnquiry as the source type for every enquiry sent from this screen.
        sourceType = 1;
        applyTypefaces();
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    // classId, sectionId and teacherId go in as 0 from this screen; name, email,
                    // mobileNo and enquiry were just filled by validateInput.
                    submitEnquiry(complainTypeId, 0, sourceType, name, email, 0, 0, mobileNo, enquiry);
                }
            }
        });
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Negative positions are skipped. Otherwise the position indexes getComplaintypes
                // directly, which works because complainTypeNames was built from that list in the
                // same order.
                if (position >= 0) {
                    complainTypeId = complainTypeResponse.getComplaintypes().get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position >= 0) {
                    // Remembers the position for the section listener and rebuilds the section
                    // spinner for this class.
                    classId = complainTypeResponse.getMasterclasses().get(position).getId();
                    selectedClassPosition = position;
                    loadSections(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sectionNames = new ArrayList<>();

        spSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position >= 0) {
                    // Uses selectedClassPosition, so the section list must have been built from
                    // that same class. For example, class position 2 and section position 1 give
                    // the id of the master section in mapping 1 under class 2.
                    sectionId = complainTypeResponse.getMasterclasses().get(selectedClassPosition).getClassSectionMappings().get(position).getMasterSection().getId();
                    selectedSectionPosition = position;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Refills the shared sectionNames list with the section names of the class at classPosition,
     * in mapping order, and installs a fresh adapter so spSection shows only that class's
     * sections. A class with three mappings yields three entries, and a class with none leaves the
     * spinner empty.
     */
    public void loadSections(int classPosition) {
        // Cleared first so that switching classes does not append to the previous class's
        // sections.
        sectionNames.clear();

        for (int k = 0; k < complainTypeResponse.getMasterclasses().get(classPosition).getClassSectionMappings().size(); k++) {

            sectionNames.add(complainTypeResponse.getMasterclasses().get(classPosition).getClassSectionMappings().get(k).getMasterSection().getSectionName());

        }

        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.dropdown_spinner_text, sectionNames);

        adapter.setDropDownViewResource(R.layout.dropdown_spinner_item);
        spSection.setAdapter(adapter);

    }

    private void clearFields() {
        editName.setText("");
        editEmail.setText("");
        EditMobileNo.setText("");
        editEnquiry.setText("");
    }

    /**
     * Shows the progress bar and enqueues the enquiry call. The request carries enquiryType, name,
     * email, mobileNo, description and a constant 1.
     */
    public void submitEnquiry(int enquiryType, int classId, int sourceTypeId, String name, String email, int sectionId, int teacherId, String mobileNo, String description) {


        progressBar.setVisibility(View.VISIBLE);
        Call<EnquiryResponse> call = RestClient.getApiService().postComplaint(enquiryType, name, email, mobileNo, description, 1);
        call.enqueue(new Callback<EnquiryResponse>() {
            @Override
            public void onResponse(Call<EnquiryResponse> call, Response<EnquiryResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    enquiryResponse = response.body();
                    // A true status clears the text inputs and shows a confirmation. A false
                    // status leaves the input in place so the user can send it again.
                    if (enquiryResponse.getStatus()) {
                        clearFields();
                        Toast.makeText(QueryGuestActivity.this, "Your Complain is Submitted Successfully", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(QueryGuestActivity.this, "PLease Try Again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(QueryGuestActivity.this, "PLease Try Again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<EnquiryResponse> call, Throwable t) {
                // On a network failure the progress bar is hidden and no message is shown.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The name lists are only ever appended to, so this must run once per activity to keep spinner
     * positions aligned with the response lists; onCreate makes that single call.
     */
    public void loadComplainTypes() {
        Call<ComplainTypeResponse> call = RestClient.getApiService().getComplaintTypes();
        call.enqueue(new Callback<ComplainTypeResponse>() {
            @Override
            public void onResponse(Call<ComplainTypeResponse> call, Response<ComplainTypeResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    complainTypeResponse = response.body();
                    // On success both spinners are filled from the response and set to their first
                    // item. The class spinner is filled even though its row stays hidden.
                    if (complainTypeResponse.getSuccess()) {
                        for (int i = 0; i < complainTypeResponse.getComplaintypes().size(); i++) {
                            complainTypeNames.add(complainTypeResponse.getComplaintypes().get(i).getName());
                        }
                        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.dropdown_spinner_text, complainTypeNames);

                        adapter.setDropDownViewResource(R.layout.dropdown_spinner_item);
                        spType.setAdapter(adapter);
                        spType.setSelection(0);
                        for (int i = 0; i < complainTypeResponse.getMasterclasses().size(); i++) {
                            classNames.add(complainTypeResponse.getMasterclasses().get(i).getClassName());
                        }
                        ArrayAdapter classAdapter = new ArrayAdapter(getApplicationContext(), R.layout.dropdown_spinner_text, classNames);

                        classAdapter.setDropDownViewResource(R.layout.dropdown_spinner_item);
                        spClass.setAdapter(classAdapter);
                        spClass.setSelection(0);
                    } else {
                        Toast.makeText(QueryGuestActivity.this, "PLease Try Again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(QueryGuestActivity.this, "PLease Try Again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ComplainTypeResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Medium weight for the button and inputs, light for the heading.
     */
    public void applyTypefaces() {
        btnSubmit.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editEnquiry.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editEmail.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));

        EditMobileNo.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editName.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    /**
     * Copies the form into the name, email, mobileNo and enquiry fields, then checks name, mobile
     * and enquiry in that order and stops at the first failure with a toast. Only the name is
     * trimmed, and the email is never checked. The mobile rule checks length only: "12345" fails
     * as an invalid number, "0123456789" passes, and " 0123456789" with a leading space has length
     * 11 and fails.
     */
    public boolean validateInput() {
        name = editName.getText().toString().trim();
        email = editEmail.getText().toString();
        mobileNo = EditMobileNo.getText().toString();
        enquiry = editEnquiry.getText().toString();

        if (name.equals("")) {
            showToast("Enter Name");
            return false;
        } else {
            if (mobileNo.equals("")) {
                showToast("Enter Mobile");
                return false;
            } else {
                if (mobileNo.length() != 10) {
                    showToast("Invalid number");
                    return false;
                }
            }
        }

        if (enquiry.equals("")) {
            showToast("Enter your Query..");
            return false;
        }
        return true;
    }

    private void showToast(String message) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // failing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }


}
