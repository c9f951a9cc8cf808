/*
 * Stores one leave request as Gson parses it. The student is embedded as a full login
 * Registrations record rather than as an id.
 */
package com.nordevo.mkjainclasses.model.leave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordevo.mkjainclasses.model.login.Registrations;

/**
 * One leave request with the student who asked for it.
 */
public class Leaves {

    @SerializedName("registration")
    @Expose
    private Registrations registration;
    /**
     * Both dates stay raw strings.
     */
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * Unlike the boolean status flags of the replies, this status is free text, so compare it as a
     * string.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Registrations getRegistration() {
        return registration;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }
}
