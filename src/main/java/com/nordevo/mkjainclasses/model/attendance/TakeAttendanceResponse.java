/*
 * Gson model of the take-attendance reply, holding a status flag and an error text.
 */
package com.nordevo.mkjainclasses.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of updateAttendance (teacher marks a class).
 */
public class TakeAttendanceResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean isStatus() {
        return status;
    }

    /**
     * Error text read from the "error" key.
     */
    public String getError() {
        return error;
    }
}
