package com.nordevo.mkjainclasses.model.academicCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One month of an academic calendar year; monthId is the month number (1 = January).
 */
public class Monthdata {

    @SerializedName("month_id")
    @Expose
    private int monthId;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public int getMonthId() {
        return monthId;
    }

    public List<Data> getData() {
        return data;
    }
}
