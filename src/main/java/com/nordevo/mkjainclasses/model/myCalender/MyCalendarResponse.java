/*
 * Carries the parsed calendar reply: a status flag, a list of date groups typed as this package's
 * Responce, and an error text. The flag is read through isStatus, not through getStatus as in the
 * other status replies.
 */
package com.nordevo.mkjainclasses.model.myCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getMyCalendar: the events the user added, grouped by date.
 */
public class MyCalendarResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("responce")
    @Expose
    private List<Responce> responce;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean isStatus() {
        return status;
    }

    public List<Responce> getResponce() {
        return responce;
    }

    public String getError() {
        return error;
    }
}
