/*
 * Gson maps the top-level keys of an event reply onto the event object, its list of programme
 * entries, a status flag and an error text, which callers read through the getters.
 */
package com.nordevo.mkjainclasses.model.eventDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of fetchEvent: the event and its programme entries.
 */
public class EventDetailResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("fetch_event")
    @Expose
    private FetchEvent fetchEvent;
    /**
     * Each entry is a FetchEventDetail. The list is null if the key is missing.
     */
    @SerializedName("fetch_event_details")
    @Expose
    private List<FetchEventDetail> fetchEventDetails;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean getStatus() {
        return status;
    }

    public FetchEvent getFetchEvent() {
        return fetchEvent;
    }

    public List<FetchEventDetail> getFetchEventDetails() {
        return fetchEventDetails;
    }

    public String getError() {
        return error;
    }
}
