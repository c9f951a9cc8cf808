/*
 * Wraps the home screen reply parsed by Gson: a status flag, the nested payload with the screen's
 * lists, and an error text. Each one stays at its default when its key is missing.
 */
package com.nordevo.mkjainclasses.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getHome.
 */
public class HomeResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("responce")
    @Expose
    private Responce responce;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean getStatus() {
        return status;
    }

    public Responce getResponce() {
        return responce;
    }

    public String getError() {
        return error;
    }
}
