/*
 * Represents one programme entry as Gson parses it. Its start comes both as a plain date string
 * and as a nested DateTime split into parts.
 */
package com.nordevo.mkjainclasses.model.eventDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One programme entry of an event; eventTag tells whether the user added it to the calendar.
 */
public class FetchEventDetail {

    @SerializedName("event_id")
    @Expose
    private String eventId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("date_time")
    @Expose
    private DateTime dateTime;
    @SerializedName("event_tag")
    @Expose
    private boolean eventTag;

    public String getEventId() {
        return eventId;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public boolean getEventTag() {
        return eventTag;
    }

    /**
     * Lets eventTag change after parsing. Every other field of the entry stays as Gson read it,
     * because this is its only setter.
     */
    public void setEventTag(boolean eventTag) {
        this.eventTag = eventTag;
    }
}
