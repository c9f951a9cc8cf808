/*
 * Stores one slider entry parsed by Gson. Besides its id it has only the discription string, which
 * is read through getDiscription.
 */
package com.nordevo.mkjainclasses.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home slider picture; discription holds the picture path.
 */
public class Slider {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("discription")
    @Expose
    private String discription;

    public String getId() {
        return id;
    }

    public String getDiscription() {
        return discription;
    }
}
