/*
 * Lets a logged-in student request leave using two tap-only date fields filled from
 * DatePickerDialogs, a reason box, and an Apply button that posts the form through RestClient.
 * onCreate wires the listeners, builds both pickers and loads the student's ids from the
 * "student_data" JSON in the "PREFS" preferences. A tap on Apply runs validateInput, which copies
 * the trimmed form text into the dateFrom, dateTo and reason fields, and only then does applyLeave
 * send them. The reply arrives in a Retrofit callback that hides the progress bar, shows the
 * server's message and clears the form when status is true.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.leave.LeaveApplyResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveActivity extends BaseActivity {

    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.txtSelectDate)
    TextView txtSelectDate;
    @BindView(R.id.txtDateFrom)
    TextView txtDateFrom;
    @BindView(R.id.imgcaldate)
    ImageView imgcaldate;
    @BindView(R.id.rldateFrom)
    RelativeLayout rldateFrom;
    @BindView(R.id.txtDateTo)
    TextView txtDateTo;
    @BindView(R.id.imgcaldateto)
    ImageView imgcaldateto;
    @BindView(R.id.rldateTo)
    RelativeLayout rldateTo;
    @BindView(R.id.EditReason)
    EditText EditReason;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llmain)
    RelativeLayout llmain;
    @BindView(R.id.rlmain)
    RelativeLayout rlmain;
    @BindView(R.id.activityLeave)
    CoordinatorLayout activityLeave;
    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgView)
    ImageView imgView;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;

    /**
     * Formats picked dates as two-digit day, two-digit month and four-digit year separated by
     * dashes; Locale.US keeps the digits ASCII whatever the device locale, and these strings are
     * what applyLeave sends as the leave dates.
     */
    private SimpleDateFormat dateFormat;
    private DatePickerDialog fromDatePicker;
    private DatePickerDialog toDatePicker;
    /**
     * Set only when a from-date is picked; fromDateMillis holds the same instant in epoch
     * milliseconds, and both stay null and 0 until then.
     */
    private Date selectedFromDate;
    /**
     * Filled by validateInput from the trimmed field text just before each apply; until validation
     * runs they hold the previous values or null.
     */
    private String dateFrom;
    private String dateTo;
    private String reason;
    /**
     * Copied from the stored student record in onCreate.
     */
    private int userId;
    private int classId;
    private int sectionId;
    private String leaveType;
    LeaveApplyResponse leaveApplyResponse;
    SharedPreferences preferences;
    long fromDateMillis;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        ButterKnife.bind(this);
        // Looks up the same ImageView that ButterKnife.bind already assigned; a tap on it closes
        // the screen.
        imageViewBack=findViewById(R.id.imageViewBack);
imageViewBack.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        finish();
    }
});
        // Custom initialisation
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        btnApply = (Button) findViewById(R.id.btnApply);
        // disable keyboard input on the date fields
        setupDateFields();
        applyTypefaces();

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LeaveActivity.this, LeaveApproveActivity.class));
            }
        });

        // The listener uses fromDatePicker, which is assigned further down; this works because
        // taps can only arrive after onCreate has returned.
        txtDateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A minimum of one second before now blocks earlier days while keeping today
                    // pickable; below API 21 no minimum is set, so past days stay selectable
                    // there.
                    fromDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                }
                fromDatePicker.show();
            }
        });


        Calendar newCalendar = Calendar.getInstance();
        // Both pickers open on today's date, read from newCalendar when they are built.
        fromDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                // DatePicker and Calendar both count months from zero, so monthOfYear passes
                // straight through: index 2 formats as "03". Only the date fields change, so the
                // time of day stays at the current clock time.
                newDate.set(year, monthOfYear, dayOfMonth);
                txtDateFrom.setText(dateFormat.format(newDate.getTime()));
                selectedFromDate = newDate.getTime();
                fromDateMillis = selectedFromDate.getTime();
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        txtDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Same today-onward minimum as the from-date picker.
                    toDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                }
                toDatePicker.show();

            }
        });

        toDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                // Only the text is kept; the to-date is read back from txtDateTo when
                // validateInput runs.
                txtDateTo.setText(dateFormat.format(newDate.getTime()));

            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        // The parsed record supplies the user, class and section ids used when applying.
        preferences = getSharedPreferences("PREFS", MODE_PRIVATE);
        String studentData = preferences.getString("student_data", "");
        Details details = new Gson().fromJson(studentData, Details.class);
        userId = details.getUserID();
        classId = details.getClass_id();
        sectionId = details.getSection_id();
        leaveType = "1";

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInput must run first because it refreshes dateFrom, dateTo and reason,
                // which are passed on here.
                if (validateInput()) {
                    applyLeave(leaveType, dateFrom, dateTo, classId, reason, userId, sectionId);
                }
            }
        });

    }

    public void applyLeave(String leaveType, String leave_datefrom, String leave_dateto, int classId, String reason, int userId, int sectionId) {
        progressBar.setVisibility(View.VISIBLE);
        // Shows the progress bar, then enqueues the request; Retrofit delivers the callback later
        // on the main thread, and each branch below hides the bar again.
        RestClient.getApiService().applyLeave(leave_datefrom, leave_dateto, userId, reason).enqueue(new Callback<LeaveApplyResponse>() {
            @Override
            public void onResponse(Call<LeaveApplyResponse> call, Response<LeaveApplyResponse> response) {
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    leaveApplyResponse = response.body();
                    // When getStatus is true the form is emptied, so a second tap fails validation
                    // instead of resending; in both cases the server's getError text is shown.
                    if (leaveApplyResponse.getStatus()) {
                        clearForm();
                        Toast.makeText(LeaveActivity.this, leaveApplyResponse.getError(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(LeaveActivity.this, leaveApplyResponse.getError(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    // Non-2xx HTTP replies land here and get a generic message.
                    Toast.makeText(LeaveActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LeaveApplyResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Network or parsing failures; prefixing with "" turns a null message into the
                // text "null".
                Toast.makeText(LeaveActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Clears only the visible text; dateFrom, dateTo, reason and selectedFromDate keep their old
     * values until the next validateInput or date pick.
     */
    private void clearForm() {
        txtDateFrom.setText("");
        txtDateTo.setText("");
        EditReason.setText("");
    }

    private void setupDateFields() {
        txtDateFrom = (TextView) findViewById(R.id.txtDateFrom);
        txtDateTo = (TextView) findViewById(R.id.txtDateTo);

        // TYPE_NULL keeps the soft keyboard from opening on these fields, so dates come only from
        // the pickers.
        txtDateFrom.setInputType(InputType.TYPE_NULL);
        txtDateTo.setInputType(InputType.TYPE_NULL);
    }

    /**
     * The form text, button and reason label get the medium face, and the heading gets the light
     * one.
     */
    private void applyTypefaces() {
        txtSelectDate.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtDateFrom.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtDateTo.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));

        EditReason.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        btnApply.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewHead.setTypeface(UIUtils.getTypeface(this, TSTypeface.LIGHT));
        txtReason.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    /**
     * Checks the from-date, then the to-date, then the reason, and stops at the first empty one
     * with a toast, so a tap shows at most one message. Text is trimmed first, so a reason of only
     * spaces counts as empty. Returns true only when all three are non-empty.
     */
    public boolean validateInput() {

        dateFrom = txtDateFrom.getText().toString().trim();
        dateTo = txtDateTo.getText().toString().trim();
        reason = EditReason.getText().toString().trim();

        if (dateFrom.equals("")) {
            showToast("Enter Data From..");
            return false;
        }
        if (dateTo.equals("")) {
            showToast("Enter Date till..");
            return false;
        }
        if (reason.equals("")) {
            showToast("Enter Reason..");
            return false;
        }
        return true;
    }
    private void showToast(String message) {
        Toast.makeText(LeaveActivity.this, "" + message, Toast.LENGTH_SHORT).show();
    }


}
