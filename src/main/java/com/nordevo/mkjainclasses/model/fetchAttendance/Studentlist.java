/*
 * Stores one student row of an attendance reply as Gson parses it. The class has no setters, so
 * marks are read here and never changed.
 */
package com.nordevo.mkjainclasses.model.fetchAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student row of the attendance sheet; attendanceMark is 1, 2 or 3 (0 when not marked).
 */
public class Studentlist {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("attendance_mark")
    @Expose
    private int attendanceMark;
    /**
     * Defaults to false when the key is absent, because Gson leaves a primitive boolean at its
     * default value.
     */
    @SerializedName("editable")
    @Expose
    private boolean editable;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAttendanceMark() {
        return attendanceMark;
    }

    public boolean getEditable() {
        return editable;
    }
}
