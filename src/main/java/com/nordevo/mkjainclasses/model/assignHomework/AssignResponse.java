/*
 * Gson model of the homework upload reply, which carries only a status flag.
 */
package com.nordevo.mkjainclasses.model.assignHomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of uploadAssignment (homework upload).
 */
public class AssignResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
