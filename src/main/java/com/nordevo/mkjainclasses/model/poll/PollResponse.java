/*
 * Gson target for the getPolls reply, pairing a status flag with a single poll object that callers
 * read through the two getters.
 */
package com.nordevo.mkjainclasses.model.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getPolls: the current poll.
 */
public class PollResponse {

    /**
     * Primitive, so a missing key reads as false.
     */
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
