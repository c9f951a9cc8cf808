package com.nordevo.mkjainclasses.model.updateMarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A class test with the ids needed to send its marks back, and one row per student.
 * Ids are sent as text.
 */
public class Classtest extends com.nordevo.mkjainclasses.model.classTestTeacher.Classtest {

    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("subject_id")
    @Expose
    private String subjectId;
    @SerializedName("teacher_id")
    @Expose
    private String teacherId;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getSectionId() {
        return sectionId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public List<Datum> getData() {
        return data;
    }
}
