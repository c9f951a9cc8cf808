/*
 * Collects an appointment request from a form and posts it to the server. onCreate binds the
 * fields and makes the date and time fields picker-only. It also prepares a date dialog and a time
 * dialog that write formatted text back into those fields, and decides which user id to send. On
 * submit, validateInputs copies the trimmed field texts into the String fields and checks them in
 * order. Only when every check passes does submitAppointment send those fields, and it clears the
 * form if the server reports success. The String fields are state shared between validateInputs
 * and the submit listener, so validation must run before every send.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.appointment.InsertAppointment;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentActivity extends BaseActivity {

    ImageView backButton;
    ImageView dateIcon;
    TextView titleView;
    EditText dateEdit;
    EditText timeEdit;
    EditText nameEdit;
    EditText appointmentToEdit;
    EditText reasonEdit;
    EditText mobileEdit;

    DatePickerDialog datePicker;
    /**
     * Formats chosen dates as day-month-year with two-digit day and month; Locale.US keeps the
     * digits ASCII whatever the device locale is.
     */
    private SimpleDateFormat dateFormat;

    Button submitButton;

    /**
     * These are filled by validateInputs from the form and then passed to submitAppointment, so
     * they hold whatever the last validation read.
     */
    String name;
    String appointmentTo;
    String appointmentDate;
    String appointmentTime;
    String appointmentStatus;
    /**
     * Set to "0" when the screen was opened with an "id" extra, otherwise to the user id from the
     * stored student details.
     */
    String userId;
    String pendingId;
    String mobile;
    String reason;

    SharedPreferences prefs;

    InsertAppointment appointmentResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        backButton = (ImageView) findViewById(R.id.imageViewBack);
        dateIcon = (ImageView) findViewById(R.id.dateIcon);
        titleView = (TextView) findViewById(R.id.textViewHead);
        // timeEdit is bound here, before initDateFields, because that method sets its input type.
        timeEdit = findViewById(R.id.timeEdit);
        nameEdit = findViewById(R.id.nameEdit);
        appointmentToEdit = findViewById(R.id.appointmentToEdit);
        reasonEdit= findViewById(R.id.reasonEdit);
        mobileEdit= findViewById(R.id.mobileEdit);


        submitButton = findViewById(R.id.btnSubmitAppointment);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        // Must run before the date dialog can be used, since it binds dateEdit, which the dialog's
        // callback writes to.
        initDateFields();
        // The listener reads datePicker only when tapped, so it shows the dialog assigned further
        // down, not a null field.
        dateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.show();
            }
        });
        Calendar newCalendar = Calendar.getInstance();
        datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // The picker's month is zero-based, as Calendar's is, so it passes through
                // unchanged; for example, day 5 of the first month formats as "05-01-" followed by
                // the year.
                newDate.set(year, monthOfYear, dayOfMonth);
                dateEdit.setText(dateFormat.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));


        // This second dialog replaces the one built just above; it has the same listener and the
        // same starting date.
        datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                dateEdit.setText(dateFormat.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));


        timeEdit.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                // Opens at the current hour and minute in 12-hour mode, which is what the false
                // argument selects.
                mTimePicker = new TimePickerDialog(AppointmentActivity.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        SimpleDateFormat smt = new SimpleDateFormat("H:mm");
                        // The picker's 24-hour values are joined without padding, so 14 and 5 give
                        // "14:5". The H:mm parser accepts that, and hh:mm aa reformats it as
                        // "02:05 PM" in an English locale.
                        String myTime = hour + ":" + min;
                        Date time = null;
                        try {
                            time = smt.parse(myTime);
                            SimpleDateFormat smft = new SimpleDateFormat("hh:mm aa");
                            timeEdit.setText(smft.format(time));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

        // Every new appointment is sent with status "1".
        appointmentStatus = "1";

        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        // Student details are stored as a JSON string under "student_data" and turned back into
        // Details with Gson.
        String studentData = prefs.getString("student_data", "");
        Details details = new Gson().fromJson(studentData, Details.class);
        if (getIntent().hasExtra("id")) {
            userId = "0";
        } else {
            userId = String.valueOf(details.getUserID());
        }

        pendingId="0";

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInputs both checks the form and refreshes the String fields, so this
                // call is what makes the values sent match the form.
                if(validateInputs())
                {
                    submitAppointment(name,appointmentTo,appointmentDate,appointmentTime,reason,mobile,userId,appointmentStatus);
                }
            }
        });
    }


    private void initDateFields() {
        dateEdit = (EditText) findViewById(R.id.dateEdit);
        // TYPE_NULL stops the soft keyboard from opening, so these two fields are filled only by
        // the pickers.
        dateEdit.setInputType(InputType.TYPE_NULL);
        timeEdit.setInputType(InputType.TYPE_NULL);
    }

    public void submitAppointment(String name, String appointmentTo, String appointmentDate, String appointmentTime, String reason,
                                  String mobile, String userId, String appointmentStatus) {
        RestClient.getApiService().insertAppointment(name,appointmentTo,appointmentDate,appointmentTime,reason,mobile,userId,appointmentStatus).enqueue(new Callback<InsertAppointment>() {
            @Override
            public void onResponse(@NonNull Call<InsertAppointment> call, @NonNull Response<InsertAppointment> response) {
                // A reply that is not successful shows nothing. For a successful reply, the body's
                // status flag decides between the success toast and the retry toast.
                if (response.isSuccessful()) {
                    appointmentResponse = response.body();
                    if ( appointmentResponse.getStatus()) {
                        // Fields are cleared only on success, so after a refusal the user can
                        // resend without retyping.
                        clearFields();
                        Toast.makeText(AppointmentActivity.this, "Your Appointment has been registered Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AppointmentActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<InsertAppointment> call, @NonNull Throwable t) {
                // A network failure shows two toasts: first the throwable's message, then a
                // generic retry hint.
                showMessage(t.getMessage());
                Toast.makeText(AppointmentActivity.this, "Slow Network Connection... Please Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void clearFields() {
        nameEdit.setText("");
        appointmentToEdit.setText("");
        dateEdit.setText("");
        timeEdit.setText("");
        reasonEdit.setText("");
        mobileEdit.setText("");
    }
    public boolean validateInputs() {
        // Values are trimmed, so a field containing only spaces counts as empty.
        name = nameEdit.getText().toString().trim();
        appointmentTo = appointmentToEdit.getText().toString().trim();
        appointmentDate = dateEdit.getText().toString().trim();
        reason = reasonEdit.getText().toString().trim();
        appointmentTime = timeEdit.getText().toString().trim();
        mobile = mobileEdit.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, so each tap shows only one
        // message; reason is checked last, after both mobile checks.
        if (name.equals("")) {
            showMessage("Enter Name");
            return false;
        }
        else if (appointmentTo.equals("")) {
            showMessage("Enter Appointment to");
            return false;
        }
        else if (appointmentDate.equals("")) {
            showMessage("Enter Your Appointment date ");
            return false;
        }
        else if (appointmentTime.equals("")) {
            showMessage("Enter Time");
            return false;
        } else if (mobile.equals("")) {
            showMessage("Enter Mobile No");
            return false;
        } else if (mobile.length()<10) {
            // Only a minimum length is enforced: "98765" (5 characters) is rejected, while this
            // check passes any text of 10 or more characters.
            showMessage("Enter Valid Mobile No");
            return false;
        } else if (reason.equals("")) {
            showMessage("Enter Reason");
            return false;
        }
        else {
            return true;
        }
    }
    private void showMessage(final String message) {
        // Concatenating with "" turns a null message, such as a throwable's missing message, into
        // the text "null" instead of failing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
