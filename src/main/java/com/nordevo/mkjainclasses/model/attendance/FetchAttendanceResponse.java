/*
 * Gson model of the attendance fetch reply, holding a status flag and a list of monthly summaries.
 */
package com.nordevo.mkjainclasses.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getAttendance.
 */
public class FetchAttendanceResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * One Attendances entry per month; null when absent.
     */
    @SerializedName("response")
    @Expose
    private List<Attendances> response;

    public boolean isStatus() {
        return status;
    }

    public List<Attendances> getResponse() {
        return response;
    }
}
