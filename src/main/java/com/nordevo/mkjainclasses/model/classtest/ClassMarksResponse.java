package com.nordevo.mkjainclasses.model.classtest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status-only reply shared by getClassTestData, submitWorkReport and submitPollFeedback.
 */
public class ClassMarksResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
