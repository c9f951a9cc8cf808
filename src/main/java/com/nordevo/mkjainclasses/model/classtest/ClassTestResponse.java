/*
 * Gson model of a student's class test reply, holding a status flag and the payload object.
 */
package com.nordevo.mkjainclasses.model.classtest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getClassTests: a student's class tests inside "responce".
 */
public class ClassTestResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * The key is spelled "responce" in the JSON, and the annotation matches that spelling.
     */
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
