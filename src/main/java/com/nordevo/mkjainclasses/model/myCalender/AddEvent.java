/*
 * Stores one calendar entry as Gson parses it. All five fields, including the id, date and time,
 * stay the raw strings the server sent.
 */
package com.nordevo.mkjainclasses.model.myCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event the user added to the own calendar.
 */
public class AddEvent {

    @SerializedName("event_id")
    @Expose
    private String eventId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The key discription must match the JSON exactly, or Gson leaves the field null.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("event_date")
    @Expose
    private String eventDate;
    /**
     * The time is kept apart from the date.
     */
    @SerializedName("event_time")
    @Expose
    private String eventTime;

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscription() {
        return discription;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }
}
