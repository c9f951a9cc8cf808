/*
 * Gson model for one student row of a class test's marks, holding the student's id and name and
 * both mark values as strings.
 */
package com.nordevo.mkjainclasses.model.updateMarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student's marks in a class test, sent as text.
 */
public class Datum {

    @SerializedName("student_id")
    @Expose
    private String studentId;
    @SerializedName("student_name")
    @Expose
    private String studentName;
    /**
     * Mark values stay text, so any numeric use needs parsing and a guard for blank or non-numeric
     * input.
     */
    @SerializedName("max_marks")
    @Expose
    private String maxMarks;
    @SerializedName("obtained_marks")
    @Expose
    private String obtainedMarks;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getObtainedMarks() {
        return obtainedMarks;
    }
}
