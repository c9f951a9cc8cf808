/*
 * Checks the form locally, then sends the new password, the account id and the typed OTP in one
 * request to the change-password API, with the progress bar shown until the reply or failure
 * arrives. Both extras and the OTP are kept in fields because the click handler and the
 * asynchronous callback read them after onCreate has returned. Only a successful reply whose
 * status is true moves on to LoginActivity; any other reply shows a message and leaves the user on
 * this screen to try again.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.otp.ChangePasswordResponse;
import com.nordevo.mkjainclasses.rest.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last step of "forgot password", opened by OtpActivity with the extras "id" (the account) and
 * "login_identity". Sends the new password with the OTP the user got on the phone, which the
 * server checks, and, once the password is changed, opens the login screen for the same kind of
 * account.
 */
public class ChangePasswordActivity extends BaseActivity {

    Toolbar toolbar;
    EditText otpInput, passwordInput, confirmPasswordInput;
    Button submitButton;
    ProgressBar progressBar;
    /**
     * Account id from the "id" extra; it is sent as is with the request, and is null if the opener
     * did not set it.
     */
    String id;
    String loginIdentity;
    /**
     * Set on each tap from the OTP field, so a retry sends whatever the field holds at that
     * moment.
     */
    String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        otpInput = (EditText) findViewById(R.id.otpInput);
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        confirmPasswordInput = (EditText) findViewById(R.id.confirmPasswordInput);
        submitButton = (Button) findViewById(R.id.submitButton);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        id = getIntent().getStringExtra("id");
        loginIdentity = getIntent().getStringExtra("login_identity");

        // Each tap reads all three fields again, so corrections made after a failed try are picked
        // up.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                // Only the OTP is trimmed; the password is sent exactly as typed, spaces included.
                otp = otpInput.getText().toString().trim();
                // The request is made only when validation passes; otherwise validateInputs has
                // already shown the reason.
                if (validateInputs(password, confirmPasswordInput.getText().toString()))
                    changePassword(password);
            }
        });
    }

    /**
     * Rejects an empty password first, then any mismatch with the confirmation, and returns true
     * only when both checks pass.
     */
    private boolean validateInputs(String password, String confirmPassword) {
        if (password.isEmpty()) {
            showMessage("Enter Password");
            return false;
        } else if (!password.equals(confirmPassword)) {
            showMessage("Passwords do not match");
            return false;
        }
        return true;
    }

    private void showMessage(String message) {
        // The concatenation turns a null server message into the text "null" rather than passing
        // null to the Toast.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call starts a new request; a second tap before the reply arrives sends the form again.
     */
    private void changePassword(String password) {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getApiService().changePassword(password, id, otp).enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                progressBar.setVisibility(View.GONE);
                ChangePasswordResponse changePasswordResponse = response.body();
                // A reply without a body, or with an error code, counts as a failure whatever the
                // server meant.
                if (response.isSuccessful() && changePasswordResponse != null) {
                    showMessage(changePasswordResponse.getMessage());
                    // The server's message is shown for either status, but only a true status
                    // leaves this screen.
                    if (changePasswordResponse.getStatus()) {
                        // LoginActivity takes the kind of account as its "id" extra.
                        String userType = "student".equalsIgnoreCase(loginIdentity) ? "Student" : "Teacher";
                        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                        intent.putExtra("id", userType);
                        // CLEAR_TOP drops any screens above an existing LoginActivity, so the
                        // reset flow is not left on the back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Closes this screen so Back from the login screen does not return to the
                        // OTP form.
                        finish();
                    }
                } else {
                    showMessage("Please Try Again");
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                showMessage("Please Try Again");
            }
        });
    }
}
