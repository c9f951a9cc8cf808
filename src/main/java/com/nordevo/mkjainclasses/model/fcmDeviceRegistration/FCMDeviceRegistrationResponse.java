/*
 * Carries the parsed reply to a device token update: a status flag and a message, both read-only
 * once Gson fills them.
 */
package com.nordevo.mkjainclasses.model.fcmDeviceRegistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of updateDeviceToken.
 */
public class FCMDeviceRegistrationResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
