/*
 * Gson model for the updateClassTest reply; only its status flag is read, and it is false when the
 * key is absent.
 */
package com.nordevo.mkjainclasses.model.updateMarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of updateClassTest.
 */
public class UpdateResponse {

    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
