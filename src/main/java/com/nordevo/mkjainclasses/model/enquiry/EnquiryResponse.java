/*
 * Gson model of the complaint post replies, which carry only a status flag.
 */
package com.nordevo.mkjainclasses.model.enquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of postComplaint and postComplaintReason.
 */
public class EnquiryResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
