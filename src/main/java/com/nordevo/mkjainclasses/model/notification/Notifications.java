/*
 * Stores one notification as Gson parses it, as four read-only strings. The date and time come as
 * separate raw values, unlike the nested DateTime objects the event models use.
 */
package com.nordevo.mkjainclasses.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One push notification sent to the user.
 */
public class Notifications {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Raw text, with no date parsing here.
     */
    @SerializedName("notify_date")
    @Expose
    private String notifyDate;
    @SerializedName("notify_time")
    @Expose
    private String notifyTime;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public String getNotifyTime() {
        return notifyTime;
    }
}
