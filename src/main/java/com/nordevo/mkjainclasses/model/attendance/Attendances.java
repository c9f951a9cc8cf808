/*
 * Gson model of one month's attendance for a student, holding the month number, the per-category
 * counts and the list of marked days.
 */
package com.nordevo.mkjainclasses.model.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A student's attendance summary for one month, with the marked days.
 * month is the month number (1 = January); totalWorking is sent as text.
 */
public class Attendances {

    @SerializedName("month")
    @Expose
    private int month;
    /**
     * To compare this value with the int totals, parse it first, for example
     * Integer.parseInt("22") gives 22.
     */
    @SerializedName("total_working")
    @Expose
    private String totalWorking;
    /**
     * A missing count key deserializes as 0, not null, for this field and the other int totals.
     */
    @SerializedName("total_present")
    @Expose
    private int totalPresent;
    @SerializedName("total_absent")
    @Expose
    private int totalAbsent;
    @SerializedName("total_leave")
    @Expose
    private int totalLeave;
    @SerializedName("total_holiday")
    @Expose
    private int totalHoliday;
    /**
     * Per-day entries; null when the key is missing.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public int getMonth() {
        return month;
    }

    public String getTotalWorking() {
        return totalWorking;
    }

    public int getTotalPresent() {
        return totalPresent;
    }

    public int getTotalAbsent() {
        return totalAbsent;
    }

    public int getTotalLeave() {
        return totalLeave;
    }

    public int getTotalHoliday() {
        return totalHoliday;
    }

    public List<Result> getResult() {
        return result;
    }
}
