package com.nordevo.mkjainclasses.model.eventDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Start of a programme entry split in parts: year, month number, day of month, hour (h) and minute (i).
 */
public class DateTime {

    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("month_id")
    @Expose
    private int monthId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("h")
    @Expose
    private String h;
    @SerializedName("i")
    @Expose
    private String i;

    public String getYear() {
        return year;
    }

    public int getMonthId() {
        return monthId;
    }

    public String getDate() {
        return date;
    }

    public String getH() {
        return h;
    }

    public String getI() {
        return i;
    }
}
