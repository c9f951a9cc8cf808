/*
 * Carries the reply for a single notice's details. It reuses the list model Notification for that
 * one object, so the details can be parcelled the same way. The notice is null when its key is
 * missing.
 */
package com.nordevo.mkjainclasses.model.noticeDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordevo.mkjainclasses.model.notice.Notification;

/**
 * Reply of getNoticeDetail.
 */
public class NoticeDetailResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("notification_details")
    @Expose
    private Notification notificationDetails;

    public boolean getStatus() {
        return status;
    }

    public Notification getNotificationDetails() {
        return notificationDetails;
    }
}
