/*
 * Carries the parsed list of leave requests and a success flag. Gson leaves leaves null and
 * success false when those keys are missing.
 */
package com.nordevo.mkjainclasses.model.leave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getLeaves.
 */
public class FetchLeaveResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("leaves")
    @Expose
    private List<Leaves> leaves;

    public boolean getSuccess() {
        return success;
    }

    public List<Leaves> getLeaves() {
        return leaves;
    }
}
