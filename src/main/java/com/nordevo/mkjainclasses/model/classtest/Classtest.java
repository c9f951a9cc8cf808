/*
 * Gson model of one class test result, holding the subject, exam type, test date and the maximum
 * and obtained marks.
 */
package com.nordevo.mkjainclasses.model.classtest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class test result of a student; marks are sent as text.
 */
public class Classtest {

    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("exam_type")
    @Expose
    private String examType;
    @SerializedName("test_date")
    @Expose
    private String testDate;
    /**
     * Parse both marks before computing a share, for example "15" obtained of "20" maximum gives
     * 15/20 = 75%.
     */
    @SerializedName("max_marks")
    @Expose
    private String maxMarks;
    @SerializedName("obtained_marks")
    @Expose
    private String obtainedMarks;

    public String getSubjectName() {
        return subjectName;
    }

    public String getExamType() {
        return examType;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public String getObtainedMarks() {
        return obtainedMarks;
    }
}
