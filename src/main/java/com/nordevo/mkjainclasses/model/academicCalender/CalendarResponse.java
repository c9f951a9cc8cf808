/*
 * Gson model of the academic calendar reply, holding a success flag and a list of calendar years
 * read from "calenderdatas".
 */
package com.nordevo.mkjainclasses.model.academicCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getAcademicCalendar: the calendar years with their months.
 */
public class CalendarResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the key is missing, so check it before iterating.
     */
    @SerializedName("calenderdatas")
    @Expose
    private List<CalenderDatas> calenderdatas;

    public boolean getSuccess() {
        return success;
    }

    public List<CalenderDatas> getCalenderdatas() {
        return calenderdatas;
    }
}
