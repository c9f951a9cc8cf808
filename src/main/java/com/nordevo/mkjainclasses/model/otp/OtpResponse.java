package com.nordevo.mkjainclasses.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of forgotPassword: the account whose mobile the OTP was sent to.
 */
public class OtpResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("responce")
    @Expose
    private Responce responce;

    public boolean getStatus() {
        return status;
    }

    public Responce getResponce() {
        return responce;
    }
}
