/*
 * Gson fills the status flag, the events list and the error text by their serialized keys, and the
 * getters only read them.
 */
package com.nordevo.mkjainclasses.model.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getEvents: one page of the events list.
 */
public class EventResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Null when the reply has no events key, so check it before iterating.
     */
    @SerializedName("events")
    @Expose
    private List<Event> events;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean getStatus() {
        return status;
    }

    public List<Event> getEvents() {
        return events;
    }

    public String getError() {
        return error;
    }
}
