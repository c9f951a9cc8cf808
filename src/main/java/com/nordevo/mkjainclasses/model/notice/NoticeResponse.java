/*
 * Carries the parsed list of notices with a status flag. Each notice is a Parcelable Notification,
 * and the list is null when the key is missing.
 */
package com.nordevo.mkjainclasses.model.notice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getNotices.
 */
public class NoticeResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("notification")
    @Expose
    private List<Notification> notification;

    public boolean getStatus() {
        return status;
    }

    public List<Notification> getNotification() {
        return notification;
    }
}
