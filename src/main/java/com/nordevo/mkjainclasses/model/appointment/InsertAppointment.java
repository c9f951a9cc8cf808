/*
 * Gson model of the appointment insert reply, which carries only a status flag.
 */
package com.nordevo.mkjainclasses.model.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of insertAppointment.
 */
public class InsertAppointment {

    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
