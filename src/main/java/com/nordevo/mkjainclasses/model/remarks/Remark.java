/*
 * Gson model for one row of the remarks list: who received the remark, which class and section,
 * who gave it with a picture path, the grade, the text and a timestamp. Every value is kept as a
 * string.
 */
package com.nordevo.mkjainclasses.model.remarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One remark a teacher gave a student; teacherImage is a path relative to BaseActivity.baseUrl.
 */
public class Remark {

    @SerializedName("student_name")
    @Expose
    private String studentName;
    @SerializedName("class_name")
    @Expose
    private String className;
    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("teacher_name")
    @Expose
    private String teacherName;
    @SerializedName("teacher_image")
    @Expose
    private String teacherImage;
    /**
     * The key is spelled gread, and the annotation rather than the field name ties it to the JSON.
     */
    @SerializedName("gread")
    @Expose
    private String gread;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * Kept as the raw server string, with no date parsing here.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    public String getStudentName() {
        return studentName;
    }

    public String getClassName() {
        return className;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getGread() {
        return gread;
    }

    public String getRemark() {
        return remark;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
