/*
 * Wraps a calendar response: Gson fills a list of events from add_event and a single object from
 * date_time, and each is reached through a plain getter and setter.
 */
package com.nordevo.mkjainclasses.model.myCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responce {

    /**
     * The list starts as null and stays null if add_event is missing, so check it before
     * iterating.
     */
    @SerializedName(value = "add_event")
    @Expose
    private List<AddEvent> addEvent = null;
    @SerializedName(value = "date_time")
    @Expose
    private DateTime dateTime;

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public List<AddEvent> getAddEvent() {
        return addEvent;
    }

    public void setAddEvent(List<AddEvent> addEvent) {
        this.addEvent = addEvent;
    }


}
