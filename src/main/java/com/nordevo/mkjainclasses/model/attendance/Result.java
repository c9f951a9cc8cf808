/*
 * Models one day's attendance entry parsed by Gson, with every field, including the date split
 * into date, month, year and day, kept as text.
 */
package com.nordevo.mkjainclasses.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName(value = "attendance_date")
    @Expose
    private String attendanceDate;
    /**
     * attendanceMark holds whatever string the server sends, and no set of allowed marks is
     * enforced here.
     */
    @SerializedName(value = "attendance_mark")
    @Expose
    private String attendanceMark;
    @SerializedName(value = "date")
    @Expose
    private String date;
    @SerializedName(value = "month")
    @Expose
    private String month;
    @SerializedName(value = "year")
    @Expose
    private String year;
    @SerializedName(value = "day")
    @Expose
    private String day;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public String getAttendanceMark() {
        return attendanceMark;
    }

    public void setAttendanceMark(String attendanceMark) {
        this.attendanceMark = attendanceMark;
    }
}
