/*
 * Carries the parsed result of a password change: a status flag and a message, both read-only once
 * Gson has filled them.
 */
package com.nordevo.mkjainclasses.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of changePassword.
 */
public class ChangePasswordResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
