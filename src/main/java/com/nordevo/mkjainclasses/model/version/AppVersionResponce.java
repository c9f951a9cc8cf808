/*
 * Gson model for the getAppVersion reply: a success flag and a list of Apiversion entries whose
 * version strings are read through getters.
 */
package com.nordevo.mkjainclasses.model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getAppVersion.
 */
public class AppVersionResponce {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the apiversions key is missing.
     */
    @SerializedName("apiversions")
    @Expose
    private List<Apiversion> apiversions;

    public boolean getSuccess() {
        return success;
    }

    public List<Apiversion> getApiversions() {
        return apiversions;
    }
}
