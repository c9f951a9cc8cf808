package com.nordevo.mkjainclasses.model.updateMarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of fetchClassTestUpdates: one class test with its students' marks.
 */
public class FetchUpdateResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("responce")
    @Expose
    private Responce responce;

    public boolean getStatus() {
        return status;
    }

    public Responce getResponce() {
        return responce;
    }
}
