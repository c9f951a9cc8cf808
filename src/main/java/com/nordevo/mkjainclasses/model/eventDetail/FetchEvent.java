/*
 * Stores one event's fields as Gson reads them from the reply. Every value, the id included, stays
 * the raw string the server sent, so no dates are parsed here.
 */
package com.nordevo.mkjainclasses.model.eventDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The event itself; eventPic is a path relative to BaseActivity.baseUrl.
 */
public class FetchEvent {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Both dates are kept as raw text, with no date parsing.
     */
    @SerializedName("date_from")
    @Expose
    private String dateFrom;
    @SerializedName("date_to")
    @Expose
    private String dateTo;
    /**
     * The key must stay discription to match the JSON; if the SerializedName value is changed,
     * Gson leaves the field null.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("event_pic")
    @Expose
    private String eventPic;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getDiscription() {
        return discription;
    }

    public String getEventPic() {
        return eventPic;
    }
}
