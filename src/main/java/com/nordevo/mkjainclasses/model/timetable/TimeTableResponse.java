/*
 * Gson model for the getTimeTables reply: a success flag and the list of TimeTablesData entries,
 * both read through getters.
 */
package com.nordevo.mkjainclasses.model.timetable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getTimeTables: the periods grouped by week day.
 */
public class TimeTableResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * The key is time_tables_data, and the list is null when it is absent.
     */
    @SerializedName("time_tables_data")
    @Expose
    private List<TimeTablesData> timeTablesData;

    public boolean getSuccess() {
        return success;
    }

    public List<TimeTablesData> getTimeTablesData() {
        return timeTablesData;
    }
}
