/*
 * Gson wrapper holding the list of Remark rows inside the submitRemarks reply.
 */
package com.nordevo.mkjainclasses.model.remarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of FetchRemarks.
 */
public class Responce {

    /**
     * Null if the remarks key is missing.
     */
    @SerializedName("remarks")
    @Expose
    private List<Remark> remarks;

    public List<Remark> getRemarks() {
        return remarks;
    }
}
