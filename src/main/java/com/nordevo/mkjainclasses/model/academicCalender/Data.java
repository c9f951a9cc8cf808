package com.nordevo.mkjainclasses.model.academicCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of a calendar month: the day of the month as text and its events.
 */
public class Data {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("event")
    @Expose
    private List<Event> event;

    public String getDate() {
        return date;
    }

    public List<Event> getEvent() {
        return event;
    }
}
