/*
 * Signs a user in as Student, Teacher or principle and records the result in the "PREFS" shared
 * preferences. onCreate reads the "id" extra to pick a role code, saves it as "login_identity"
 * and, for students, labels up to two quick-login buttons from accounts saved in the slots
 * "first", "second" and "third". The main button runs validateInput, which fills enrollmentNo,
 * password and fcmToken. Role 2 then calls fetchClassSections, whose success path calls login,
 * while other roles call login directly. A successful login stores the account in a free slot and
 * as the active user, sends the push token, and opens MkJainHomeActivity.
 */
package com.nordevo.mkjainclasses.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.fcmDeviceRegistration.FCMDeviceRegistrationResponse;
import com.nordevo.mkjainclasses.model.fetchclasssection.FecthClassSection;
import com.nordevo.mkjainclasses.model.login.LoginResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.imageViewLogo)
    ImageView imageViewLogo;
    @BindView(R.id.txtLoginIdentity)
    TextView txtLoginIdentity;
    @BindView(R.id.vEnrollment)
    View vEnrollment;
    @BindView(R.id.editTextEnrollment)
    EditText editTextEnrollment;
    @BindView(R.id.rlEnrollment)
    RelativeLayout rlEnrollment;
    @BindView(R.id.vPassword)
    View vPassword;
    @BindView(R.id.editTextPassword)
    EditText editTextPassword;
    @BindView(R.id.rlPassword)
    RelativeLayout rlPassword;
    @BindView(R.id.textViewForgotPassword)
    TextView textViewForgotPassword;
    @BindView(R.id.buttonLogin)
    Button buttonLogin;
    @BindView(R.id.btnLoginSecond)
    Button btnLoginSecond;
    @BindView(R.id.btnLoginThird)
    Button btnLoginThird;
    @BindView(R.id.activityLogin)
    RelativeLayout activityLogin;

    /**
     * Opened in onCreate under the name "PREFS". Every read and write in this class goes through
     * this instance, apart from the Utils calls.
     */
    SharedPreferences prefs;
    int prefsMode = Activity.MODE_PRIVATE;
    /**
     * Taken from the "id" extra. It is compared case-insensitively against "Student", "Teacher"
     * and "principle", and passed on to OtpActivity unchanged.
     */
    String userType;
    /**
     * enrollmentNo and password hold the trimmed field text from the last validateInput call.
     * fetchClassSections reads them later from its callback, so validateInput must run before
     * either request starts.
     */
    String enrollmentNo;
    String password;
    LoginResponse loginResponse;
    FecthClassSection classSectionResponse;
    FCMDeviceRegistrationResponse fcmResponse;
    ProgressDialog progressDialog;
    /**
     * Read in validateInput and sent by registerFcmDevice once login succeeds.
     */
    String fcmToken;
    /** Account slot ("first", "second" or "third") whose name each quick-login button shows. */
    String secondButtonSlot = "first", thirdButtonSlot = "second";

    /**
     * Role code sent to the server: 3 for Student, 2 for Teacher or principle, 0 otherwise. A
     * value of 2 also routes the login through fetchClassSections first.
     */
    int loginRole = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        editTextEnrollment = (EditText) findViewById(R.id.editTextEnrollment);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        textViewForgotPassword = (TextView) findViewById(R.id.textViewForgotPassword);
        buttonLogin = (Button) findViewById(R.id.buttonLogin);
        btnLoginSecond = (Button) findViewById(R.id.btnLoginSecond);
        btnLoginThird = (Button) findViewById(R.id.btnLoginThird);
        imageViewLogo = (ImageView) findViewById(R.id.imageViewLogo);

        // Must come after the view lookups, since it sets typefaces on the bound fields.
        applyTypefaces();

        prefs = getSharedPreferences("PREFS", prefsMode);

        if (getIntent().hasExtra("id")) {
            userType = getIntent().getStringExtra("id");
            txtLoginIdentity.setText(userType);
        }

        // Each branch picks the logo and hint for its role and sets loginRole.
        if (userType.equalsIgnoreCase("Student")) {
            imageViewLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_student_logo));
            editTextEnrollment.setHint(R.string.hint_enrollment);
            loginRole = 3;
            // Offer quick-login buttons for the accounts already stored on this device
            if (Utils.getUserIdSecond(this) != 0 && Utils.getUserIdFirst(this) != 0) {
                btnLoginThird.setVisibility(View.VISIBLE);
                btnLoginSecond.setVisibility(View.VISIBLE);

                // Each name comes from the slot's stored JSON, deserialized into Details.
                String studentData = Utils.getStudentDataFirst(LoginActivity.this);
                Details details = new Gson().fromJson(studentData, Details.class);
                btnLoginSecond.setText("Login as @" + details.getStudentName());

                String secondStudentData = Utils.getStudentDataSecond(LoginActivity.this);
                Details secondDetails = new Gson().fromJson(secondStudentData, Details.class);
                btnLoginThird.setText("Login as @" + secondDetails.getStudentName());
            } else if (Utils.getUserIdSecond(this) != 0 && Utils.getUserIdThird(this) != 0) {
                btnLoginThird.setVisibility(View.VISIBLE);
                btnLoginSecond.setVisibility(View.VISIBLE);

                String studentData = Utils.getStudentDataThird(LoginActivity.this);
                Details details = new Gson().fromJson(studentData, Details.class);
                btnLoginSecond.setText("Login as @" + details.getStudentName());
                secondButtonSlot = "third";

                String secondStudentData = Utils.getStudentDataSecond(LoginActivity.this);
                Details secondDetails = new Gson().fromJson(secondStudentData, Details.class);
                btnLoginThird.setText("Login as @" + secondDetails.getStudentName());
            } else if (Utils.getUserIdThird(this) != 0 && Utils.getUserIdFirst(this) != 0) {
                btnLoginThird.setVisibility(View.VISIBLE);
                btnLoginSecond.setVisibility(View.VISIBLE);
                String studentData = Utils.getStudentDataFirst(LoginActivity.this);
                Details details = new Gson().fromJson(studentData, Details.class);
                btnLoginSecond.setText("Login as @" + details.getStudentName());

                String secondStudentData = Utils.getStudentDataThird(LoginActivity.this);
                Details secondDetails = new Gson().fromJson(secondStudentData, Details.class);
                btnLoginThird.setText("Login as @" + secondDetails.getStudentName());
                thirdButtonSlot = "third";
            } else if (Utils.getUserIdSecond(this) != 0) {
                btnLoginThird.setVisibility(View.VISIBLE);
                String studentData = Utils.getStudentDataSecond(LoginActivity.this);
                Details details = new Gson().fromJson(studentData, Details.class);
                btnLoginThird.setText("Login as @" + details.getStudentName());
            } else if (Utils.getUserIdFirst(this) != 0) {
                btnLoginSecond.setVisibility(View.VISIBLE);
                String studentData = Utils.getStudentDataFirst(LoginActivity.this);
                Details details = new Gson().fromJson(studentData, Details.class);
                btnLoginSecond.setText("Login as @" + details.getStudentName());
            } else if (Utils.getUserIdThird(this) != 0) {
                btnLoginSecond.setVisibility(View.VISIBLE);
                String studentData = Utils.getStudentDataThird(LoginActivity.this);
                Details details = new Gson().fromJson(studentData, Details.class);
                btnLoginSecond.setText("Login as @" + details.getStudentName());
                secondButtonSlot = "third";
            }
        } else if (userType.equalsIgnoreCase("Teacher")) {
            imageViewLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_teacher_logo));
            editTextEnrollment.setHint(R.string.hint_enrollment);
            loginRole = 2;
        } else if (userType.equalsIgnoreCase("principle")) {
            imageViewLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_teacher_logo));
            editTextEnrollment.setHint(R.string.hint_enrollment);
            loginRole = 2;
        } else {
            loginRole = 0;
        }
        // Written on each onCreate, including the role 0 case, and replaces any earlier value.
        prefs.edit().putInt("login_identity", loginRole).apply();

        textViewForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OtpActivity reads "login_identity" as a String and checks it against "student".
                startActivity(new Intent(LoginActivity.this, OtpActivity.class).putExtra("login_identity", userType));
            }
        });

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateInput also refreshes enrollmentNo, password and fcmToken, which both
                // branches below depend on.
                if (validateInput()) {
                    Utils.hideKeyboard(LoginActivity.this);
                    // Teacher and principle logins first fetch and cache class sections; login is
                    // then called from that request's success callback.
                    if (loginRole == 2) {
                        fetchClassSections("faculty");
                    } else {

                        login(enrollmentNo, password, loginRole);
                    }
                }
            }
        });

        // Quick login: copies the slot the button names into the active "user_id" and
        // "student_data" keys and marks the session logged in without contacting the server.
        btnLoginSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing key falls back to 0 for the id and to an empty string for the data.
                int userId = prefs.getInt("user_id_" + secondButtonSlot, 0);
                String studentData = prefs.getString("student_data_" + secondButtonSlot, "");
                // The copy is written through Utils.getPreferences, not prefs. MkJainHomeActivity
                // then starts with the copied account as the active one, and finish() closes this
                // screen.
                Utils.getPreferences(LoginActivity.this).edit().putInt("user_id", userId).putString(
                        "student_data", studentData).putBoolean("ISLOGGED", true).apply();

                Intent intent = new Intent(LoginActivity.this, MkJainHomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Same as btnLoginSecond, for the slot this button names.
        btnLoginThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int userId = prefs.getInt("user_id_" + thirdButtonSlot, 0);
                String studentData = prefs.getString("student_data_" + thirdButtonSlot, "");
                Utils.getPreferences(LoginActivity.this).edit().putInt("user_id", userId).putString(
                        "student_data", studentData).putBoolean("ISLOGGED", true).apply();

                Intent intent = new Intent(LoginActivity.this, MkJainHomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // With an "Exit" extra the activity closes right after setup, once the role has already
        // been saved.
        if (getIntent().hasExtra("Exit")) {
            finish();
        }
    }

    /**
     * Gives the buttons, text fields and role label the medium typeface. The views must already be
     * bound.
     */
    public void applyTypefaces() {
        btnLoginThird.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        btnLoginSecond.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        buttonLogin.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        textViewForgotPassword.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editTextPassword.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        editTextEnrollment.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        txtLoginIdentity.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    /**
     * Sends the credentials with the role code and, on success, saves the first registration in
     * the response as the signed-in account. The dialog can be cancelled here and is shown only
     * while the activity isn't finishing. Each callback path checks isFinishing again before
     * dismissing it.
     */
    public void login(String enrollmentNo, String password, int role) {
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(LoginActivity.this);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Please wait ...");
            progressDialog.show();
        }

        Call<LoginResponse> loginCall = RestClient.getApiService().login(enrollmentNo, password, role);

        loginCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                    loginResponse = response.body();
                    // The body's success flag decides the outcome; when it is false, the server's
                    // message is shown instead.
                    if (loginResponse.getSuccess()) {

                        // Only the first registration is used; its fields become the Details that
                        // are stored as JSON below.
                        int id = loginResponse.getRegistrations().get(0).getId();
                        String name = loginResponse.getRegistrations().get(0).getName();
                        String profilePic = loginResponse.getRegistrations().get(0).getProfilePic();
                        int masterRoleId = loginResponse.getRegistrations().get(0).getMasterRoleId();
                        String className = loginResponse.getRegistrations().get(0).getMasterClass().getClassName();
                        int masterClassId = loginResponse.getRegistrations().get(0).getMasterClassId();
                        int masterSectionId = loginResponse.getRegistrations().get(0).getMasterSectionId();
                        String address = loginResponse.getRegistrations().get(0).getAddress();

                        Details details = new Details();
                        details.setStudentImage(profilePic);
                        details.setStudentName(name);
                        details.setUserID(id);
                        details.setRole_id(masterRoleId);
                        details.setClass_name(className);
                        details.setClass_id(masterClassId);
                        details.setSection_id(masterSectionId);
                        details.setSection_name(loginResponse.getRegistrations().get(0).getMasterSection().getSectionName());
                        details.setAddress(address);
                        details.setMobile_no(loginResponse.getRegistrations().get(0).getStudentMobileNo());
                        Gson gson = new Gson();
                        // Only the first two slots are checked, so the third slot is written
                        // whenever both are non-zero, whatever it holds. Example: ids 12 and 0
                        // send the new account to "second" with user_count "2", while ids 12 and
                        // 15 send it to "third" with user_count "3".
                        int userIdFirst = Utils.getUserIdFirst(LoginActivity.this);
                        int userIdSecond = Utils.getUserIdSecond(LoginActivity.this);

                        // Store the account in the first free slot; with all three taken, it
                        // replaces the third
                        if (userIdFirst == 0) {
                            // Each branch also sets ISLOGGED, role_id and the active user_id and
                            // student_data, so the new account becomes the current one.
                            prefs.edit().putBoolean("ISLOGGED", true).putInt("role_id", masterRoleId).putString("student_data", gson.toJson(details)).putInt("user_id", id).
                                    putInt("user_id_first", id).
                                    putString("student_data_first", gson.toJson(details)).putString("user_count", "1").apply();
                        } else if (userIdSecond == 0) {
                            prefs.edit().putBoolean("ISLOGGED", true).putInt("role_id", masterRoleId).putString("student_data", gson.toJson(details)).putInt("user_id", id).
                                    putInt("user_id_second", id).
                                    putString("student_data_second", gson.toJson(details)).putString("user_count", "2").apply();
                        } else {
                            prefs.edit().putBoolean("ISLOGGED", true).putInt("role_id", masterRoleId).putString("student_data", gson.toJson(details)).putInt("user_id", id).
                                    putInt("user_id_third", id).
                                    putString("student_data_third", gson.toJson(details)).putString("user_count", "3").apply();
                        }

                        // Crash reports are tagged with the user id, the mobile number in the
                        // email field, and the name.
                        Crashlytics.setUserIdentifier(String.valueOf(loginResponse.getRegistrations().get(0).getId()));
                        Crashlytics.setUserEmail(details.getMobile_no());
                        Crashlytics.setUserName(loginResponse.getRegistrations().get(0).getName());

                        // Enqueued just before finish(), so its reply arrives after this screen
                        // has started closing.
                        registerFcmDevice(fcmToken, id, role);

                        Intent intent = new Intent(LoginActivity.this, MkJainHomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        String message = loginResponse.getMessage();
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                            showToast(message);
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                        showToast("Login Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    showToast("Login Failed");
                }
            }
        });
    }

    /**
     * Loads the class and section list and caches it as JSON under "class_data", then calls login
     * with the saved credentials. The dialog is dismissed at the top of onResponse. A false
     * success flag shows the server message and stops there, and a network failure shows a retry
     * toast.
     */
    public void fetchClassSections(String type) {
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.show();

        Call<FecthClassSection> classSectionCall = RestClient.getApiService().getClassSections();
        classSectionCall.enqueue(new Callback<FecthClassSection>() {
            @Override
            public void onResponse(Call<FecthClassSection> call, Response<FecthClassSection> response) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    classSectionResponse = response.body();
                    if (classSectionResponse.getSuccess()) {
                        Gson gson = new Gson();
                        prefs.edit().putString("class_data", gson.toJson(classSectionResponse)).apply();
                        // Reuses the values validateInput set before this request started.
                        login(enrollmentNo, password, loginRole);
                    } else {
                        String message = classSectionResponse.getMessage();
                        showToast(message);
                    }
                }
            }

            @Override
            public void onFailure(Call<FecthClassSection> call, Throwable t) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
                showToast("Please Try Again");
            }
        });
    }

    /**
     * Sends the device token with the user id. The login flow does not wait for the reply.
     */
    public void registerFcmDevice(String deviceToken, int userId, int roleId) {
        Call<FCMDeviceRegistrationResponse> fcmCall = RestClient.getApiService().updateDeviceToken(deviceToken, userId);
        fcmCall.enqueue(new Callback<FCMDeviceRegistrationResponse>() {
            @Override
            public void onResponse(Call<FCMDeviceRegistrationResponse> call, Response<FCMDeviceRegistrationResponse> response) {
                if (response.isSuccessful()) {
                    fcmResponse = response.body();
                    if (fcmResponse.getStatus()) {
                        String msg = fcmResponse.getMsg();
                    }
                }
            }

            @Override
            public void onFailure(Call<FCMDeviceRegistrationResponse> call, Throwable t) {
                if (!isFinishing()) {
                    Toast.makeText(LoginActivity.this, "Login Failed...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Trims both fields into the shared fields and fetches the current push token, then reports
     * whether both fields are non-empty. The enrollment check runs first, so when both are empty
     * only "Enter Enrollment no." is shown.
     */
    public boolean validateInput() {

        enrollmentNo = editTextEnrollment.getText().toString().trim();
        password = editTextPassword.getText().toString().trim();
        fcmToken = FirebaseInstanceId.getInstance().getToken();

        if (enrollmentNo.equals("")) {
            showToast("Enter Enrollment no.");
            return false;
        } else if (password.equals("")) {
            showToast("Enter Password");
            return false;
        }
        return true;
    }

    private void showToast(String msg) {
        // Prefixing "" turns a null message into the text "null".
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }


}
