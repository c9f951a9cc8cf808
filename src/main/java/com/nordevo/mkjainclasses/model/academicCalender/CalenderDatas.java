/*
 * Gson model for one year of calendar data: the year as a string and a monthdata list of Monthdata
 * entries. A missing monthdata key leaves the list null rather than empty.
 */
package com.nordevo.mkjainclasses.model.academicCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalenderDatas {
    @SerializedName("monthdata")
    @Expose
    private List<Monthdata> monthdata;
    @SerializedName("year")
    @Expose
    private String year;

    public List<Monthdata> getMonthdata() {
        return monthdata;
    }

    public void setMonthdata(List<Monthdata> monthdata) {
        this.monthdata = monthdata;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
