/*
 * Collects a work report made of a field, a description, remarks and a date, and submits it for
 * the stored user. onCreate reads the user id from the saved student JSON, sets up a date picker
 * that writes into the read-only date box, and hooks the send button to validateInput followed by
 * sendReport. validateInput copies the four box texts into fields, which the button handler then
 * passes to sendReport as arguments. The network call runs asynchronously, and its callback hides
 * the progress bar and shows a toast. When the report is accepted, it also clears the text boxes.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.classtest.ClassMarksResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkReportActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.imageView_back)
    ImageView imageViewBack;
    @BindView(R.id.textView_head)
    TextView textViewHead;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.EditField)
    EditText EditField;
    @BindView(R.id.inputField)
    TextInputLayout inputField;
    @BindView(R.id.EditDescription)
    EditText EditDescription;
    @BindView(R.id.inputDescription)
    TextInputLayout inputDescription;
    @BindView(R.id.editRemark)
    EditText editRemark;
    @BindView(R.id.inputRemark)
    TextInputLayout inputRemark;
    @BindView(R.id.llmain)
    LinearLayout llmain;
    @BindView(R.id.ScrollView)
    ScrollView ScrollView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.rlmain)
    RelativeLayout rlmain;
    @BindView(R.id.EditDate)
    EditText EditDate;
    @BindView(R.id.inputDate)
    TextInputLayout inputDate;
    @BindView(R.id.imgcaldate)
    ImageView imgcaldate;
    /**
     * Snapshots of the inputs filled by validateInput and read by the send button's handler. They
     * hold whatever the last validation attempt saw.
     */
    String fieldValue ;
    String remarkValue ;
    String descriptionValue ;
    String dateValue;

    private SimpleDateFormat dateFormat;
    DatePickerDialog datePickerDialog;

    SharedPreferences prefs;
    /**
     * Last parsed server reply, set inside sendReport's callback.
     */
    ClassMarksResponse response;
    /**
     * Read once in onCreate, so stored data that changes later is picked up only by a new instance
     * of the activity.
     */
    int userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report);
        ButterKnife.bind(this);
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        // Falls back to an empty object when no student data is stored, so the user id reads as 0.
        String student_data = prefs.getString("student_data", "{}");
        Gson gson = new Gson();
        Details details = gson.fromJson(student_data, Details.class);

        imgcaldate.setOnClickListener(this);
        // TYPE_NULL keeps the soft keyboard from opening, so the date box is filled only through
        // the picker.
        EditDate.setInputType(InputType.TYPE_NULL);
        // Locale.US keeps the digits ASCII. For example, picker month index 2 with day 5 becomes
        // 05-03-yyyy.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        Calendar newCalendar = Calendar.getInstance();
        // The picker starts on the date current when the activity was created.
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Calendar months and monthOfYear are both zero-based, so no adjustment is needed.
                // The time of day stays at now, but the format drops it.
                newDate.set(year, monthOfYear, dayOfMonth);
                EditDate.setText(dateFormat.format(newDate.getTime()));
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        userId = details.getUserID();

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation also refreshes the value fields, so it must run before sendReport
                // reads them.
                if (validateInput()) {
                    sendReport(userId, fieldValue, dateValue, descriptionValue, remarkValue);
                }
            }
        });
        setupTypefaces();

    }


    private void sendReport(int userId, String fieldValue, String date, String descriptionValue, String remarkValue) {
        // Stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The date is sent exactly as typed by the picker, and an empty string is passed through
        // unchanged.
        Call<ClassMarksResponse> call = RestClient.getApiService().submitWorkReport(userId, fieldValue, date, descriptionValue, remarkValue);
        call.enqueue(new Callback<ClassMarksResponse>() {
            @Override
            public void onResponse(Call<ClassMarksResponse> call, Response<ClassMarksResponse> response) {
                // An unsuccessful HTTP status is told like a refused report.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    // Qualified with the class name because the callback parameter named response
                    // shadows the activity field.
                    WorkReportActivity.this.response = response.body();
                    // On a refused report the boxes keep their text, so the user can resend
                    // without retyping.
                    if (WorkReportActivity.this.response.isStatus()) {
                        clearFields();

                        Toast.makeText(WorkReportActivity.this, "Report has been send Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(WorkReportActivity.this, "Failed Try Again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(WorkReportActivity.this, "Failed Try Again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassMarksResponse> call, Throwable t) {
                // Reached on a network error or an unreadable reply, when no HTTP response body
                // could be used.
                Toast.makeText(WorkReportActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Gives the heading, the send button, the three text boxes and their three input layouts the
     * medium typeface from UIUtils. The date box and its layout keep their layout typeface.
     */
    public void setupTypefaces() {
        btnSend.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editRemark.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        EditDescription.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        EditField.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        inputDescription.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        inputField.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        inputRemark.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

    }

    /**
     * Clears the three text boxes but not the date, so a chosen date carries over to the next
     * report.
     */
    private void clearFields() {
        editRemark.setText("");
        EditDescription.setText("");
        EditField.setText("");
    }

    /**
     * Copies all four boxes into the value fields, then checks field, description and remarks in
     * that order. It toasts about the first empty one and returns false. The date is copied but
     * not tested, so an empty date still returns true. Only an exact empty string counts, so
     * whitespace alone passes.
     */
    public boolean validateInput() {
        fieldValue = EditField.getText().toString();
        remarkValue = editRemark.getText().toString();
        descriptionValue = EditDescription.getText().toString();
        dateValue = EditDate.getText().toString();
        if (fieldValue.equals("")) {
            showToast("Enter Fields");
            return false;
        }else if(descriptionValue.equals("")){
            showToast("Enter Description ");
            return false;
        }else if(remarkValue.equals("")){
            showToast("Enter Remarks ");
            return false;
        }
        return true;
    }

    private void showToast(String message) {
        // Concatenating with an empty string turns a null message into the text "null" rather than
        // throwing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only imgcaldate registers the activity itself as its click listener, so every click arriving
     * here opens the date picker.
     */
    @Override
    public void onClick(View view) {
        // Resetting the minimum to now on each opening blocks past dates even when the screen
        // stays open for a long time.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
