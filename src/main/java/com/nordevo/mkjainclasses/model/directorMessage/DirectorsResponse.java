/*
 * Gson model of the director's message reply, holding a success flag and one message object.
 */
package com.nordevo.mkjainclasses.model.directorMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getDirectorMessages.
 */
public class DirectorsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * A single object rather than a list; null when the key is missing.
     */
    @SerializedName("directormessages")
    @Expose
    private Directormessages directormessages;

    public boolean getSuccess() {
        return success;
    }

    public Directormessages getDirectormessages() {
        return directormessages;
    }
}
