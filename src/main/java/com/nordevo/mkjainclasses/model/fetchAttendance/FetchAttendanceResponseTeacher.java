package com.nordevo.mkjainclasses.model.fetchAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getTeacherAttendance: the students of a class section with their marks for a date.
 */
public class FetchAttendanceResponseTeacher {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("studentlist")
    @Expose
    private List<Studentlist> studentlist;

    public boolean getStatus() {
        return status;
    }

    public List<Studentlist> getStudentlist() {
        return studentlist;
    }
}
