/*
 * Gson model of the directory reply, holding a text type and the payload object.
 */
package com.nordevo.mkjainclasses.model.directory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getDirectory; type is "ok" on success.
 */
public class DirectoryResponse {

    /**
     * Check it with "ok".equals(type) so that a null type gives false instead of a
     * NullPointerException.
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
