/*
 * Gson model for the getProfile reply: a success flag plus one Userprofiles object, both only
 * readable through getters.
 */
package com.nordevo.mkjainclasses.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getProfile.
 */
public class ProfileResponse {

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("userprofiles")
    @Expose
    private Userprofiles userprofiles;

    public boolean getSuccess() {
        return success;
    }

    public Userprofiles getUserprofiles() {
        return userprofiles;
    }
}
