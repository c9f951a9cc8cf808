/*
 * Groups timetable entries under one "week_name" label, with "time_tables" holding the Time_tables
 * rows. Each of those rows also carries its own week_name field.
 */
package com.nordevo.mkjainclasses.model.timetable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeTablesData {

    @SerializedName("time_tables")
    @Expose
    private List<Time_tables> time_tables;
    @SerializedName("week_name")
    @Expose
    private String week_name;

    public List<Time_tables> getTime_tables() {
        return time_tables;
    }

    public void setTime_tables(List<Time_tables> time_tables) {
        this.time_tables = time_tables;
    }

    public String getWeek_name() {
        return week_name;
    }

    public void setWeek_name(String week_name) {
        this.week_name = week_name;
    }

}
