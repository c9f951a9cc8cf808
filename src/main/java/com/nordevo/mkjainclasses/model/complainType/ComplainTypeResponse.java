/*
 * Top-level reply holding the complaint type list and the class list, plus a message and a success
 * flag, with the list keys capitalized as the server sends them.
 */
package com.nordevo.mkjainclasses.model.complainType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplainTypeResponse {
    @SerializedName(value = "ComplainTypes")
    @Expose
    private List<ComplainTypes> complaintypes;
    @SerializedName(value = "MasterClasses")
    @Expose
    private List<MasterClasses> masterclasses;
    @SerializedName(value = "message")
    @Expose
    private String message;
    /**
     * success is a primitive boolean, so a missing key reads as false, the same as an explicit
     * failure.
     */
    @SerializedName(value = "success")
    @Expose
    private boolean success;

    /**
     * Both list getters return null, not an empty list, when their key was absent.
     */
    public List<MasterClasses> getMasterclasses() {
        return masterclasses;
    }

    public void setMasterclasses(List<MasterClasses> masterclasses) {
        this.masterclasses = masterclasses;
    }

    public List<ComplainTypes> getComplaintypes() {
        return complaintypes;
    }

    public void setComplaintypes(List<ComplainTypes> complaintypes) {
        this.complaintypes = complaintypes;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
