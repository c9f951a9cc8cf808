package com.nordevo.mkjainclasses.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getFees: a success flag and the student's single fee record.
 */
public class FeeResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("studentfeesdatas")
    @Expose
    private Studentfeesdatas studentfeesdatas;

    public boolean getSuccess() {
        return success;
    }

    public Studentfeesdatas getStudentfeesdatas() {
        return studentfeesdatas;
    }
}
