/*
 * Carries the parsed list of push notifications with a success flag. Gson leaves the list null and
 * the flag false when their keys are missing.
 */
package com.nordevo.mkjainclasses.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getNotifications.
 */
public class NotificationResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("notifications")
    @Expose
    private List<Notifications> notifications;

    public boolean getSuccess() {
        return success;
    }

    public List<Notifications> getNotifications() {
        return notifications;
    }
}
