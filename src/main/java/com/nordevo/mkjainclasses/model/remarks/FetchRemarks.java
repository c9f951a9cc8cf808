/*
 * Gson model for the submitRemarks reply, holding a type string to check and a Responce whose list
 * holds the remarks.
 */
package com.nordevo.mkjainclasses.model.remarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of submitRemarks; type is "ok" on success.
 */
public class FetchRemarks {

    /**
     * Null when the key is missing, so compare with the literal on the left.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("responce")
    @Expose
    private Responce responce;

    public String getType() {
        return type;
    }

    public Responce getResponce() {
        return responce;
    }
}
