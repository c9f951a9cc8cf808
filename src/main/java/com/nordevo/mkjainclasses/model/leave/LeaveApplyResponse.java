/*
 * Carries the parsed result of a leave request: a status flag and an error text. It has no
 * setters, so it is read-only once Gson fills it.
 */
package com.nordevo.mkjainclasses.model.leave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of applyLeave.
 */
public class LeaveApplyResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }
}
