/*
 * Gson model of one complaint type, an int id and a display name.
 */
package com.nordevo.mkjainclasses.model.complainType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One complaint type ("ComplainTypes" of ComplainTypeResponse).
 */
public class ComplainTypes {

    /**
     * Reads as 0 when the key is missing.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
