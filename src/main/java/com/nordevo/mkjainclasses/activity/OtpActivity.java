/*
 * Requests a password-reset OTP. validateInputs reads the mobile and scholar numbers and rejects
 * either when empty. requestOtp sends them with the login identity to the forgotPassword endpoint.
 * When the status is true it opens ChangePasswordActivity, passing the returned id and the same
 * login identity.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.otp.OtpResponse;
import com.nordevo.mkjainclasses.rest.RestClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends BaseActivity {

    EditText mobileInput, scholarInput;
    String mobileNo, scholarNo;
    Button submitButton;
    ProgressBar progressBar;
    Map<String, String> requestParams;
    /**
     * Taken from the "login_identity" extra; it is sent in every request and decides whether the
     * scholar number is included.
     */
    String loginIdentity;
    OtpResponse otpResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mobileInput = (EditText) findViewById(R.id.mobileInput);
        scholarInput = (EditText) findViewById(R.id.scholarInput);
        submitButton = (Button) findViewById(R.id.submitButton);
        if (getIntent().hasExtra("login_identity")) {
            loginIdentity = getIntent().getStringExtra("login_identity");
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInputs())
                    requestOtp();
            }
        });
    }

    /**
     * Copies both inputs into fields that requestOtp reads afterwards. It requires a scholar
     * number for every login identity, and checks the mobile number first, so only one message is
     * shown.
     */
    private boolean validateInputs() {
        mobileNo = mobileInput.getText().toString();
        scholarNo = scholarInput.getText().toString();
        if (mobileNo.equalsIgnoreCase("")) {
            showMessage("Enter Mobile No.");
            return false;
        } else if (scholarNo.equalsIgnoreCase("")) {
            showMessage("Enter Scholar No.");
            return false;
        }

        return true;
    }

    private void showMessage(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    private void requestOtp() {
        progressBar.setVisibility(View.VISIBLE);
        requestParams = new HashMap<>();
        requestParams.put("login_identity", loginIdentity);
        requestParams.put("mobile_no", mobileNo);
        // The scholar number is added, under the key "scholer_no", only for the "student"
        // identity, compared ignoring case.
        if (loginIdentity.equalsIgnoreCase("student"))
            requestParams.put("scholer_no", scholarNo);

        RestClient.getApiService().forgotPassword(requestParams).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                // Navigation happens only for a successful response whose status is true; the
                // screen stays in place otherwise.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    OtpActivity.this.otpResponse = response.body();
                    if (otpResponse.getStatus()) {
                        startActivity(new Intent(OtpActivity.this, ChangePasswordActivity.class)
                                .putExtra("id", otpResponse.getResponce().getId())
                                .putExtra("login_identity", loginIdentity));
                    }
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // A network failure hides the spinner and asks the user to retry.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(OtpActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
