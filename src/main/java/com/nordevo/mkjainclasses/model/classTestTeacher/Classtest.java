/*
 * Gson model of one class test entry for a teacher, holding the class, subject, exam type with its
 * id and the test date.
 */
package com.nordevo.mkjainclasses.model.classTestTeacher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One class test as listed for its teacher.
 */
public class Classtest {

    /**
     * The class id is held as text rather than a number.
     */
    @SerializedName("class_id")
    @Expose
    private String classId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    @SerializedName("exam_type")
    @Expose
    private String examType;
    /**
     * The exam type id is text too, so compare it with equals rather than as a number.
     */
    @SerializedName("exam_type_id")
    @Expose
    private String examTypeId;
    @SerializedName("test_date")
    @Expose
    private String testDate;

    public String getClassId() {
        return classId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getExamType() {
        return examType;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public String getTestDate() {
        return testDate;
    }
}
