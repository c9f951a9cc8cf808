/*
 * Gson model of one assignment's details: topic, description, attached file path, submission date
 * and teacher name, all read as text.
 */
package com.nordevo.mkjainclasses.model.assignmentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Details of one assignment; file is a path relative to BaseActivity.baseUrl, or empty.
 */
public class FetchAssignmentData {

    @SerializedName("topic")
    @Expose
    private String topic;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Test for empty before building a link, so a bare base URL is not opened.
     */
    @SerializedName("file")
    @Expose
    private String file;
    /**
     * Kept as the server's text; parse it before comparing or sorting dates.
     */
    @SerializedName("submission_date")
    @Expose
    private String submissionDate;
    @SerializedName("teacher_name")
    @Expose
    private String teacherName;

    public String getTopic() {
        return topic;
    }

    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
