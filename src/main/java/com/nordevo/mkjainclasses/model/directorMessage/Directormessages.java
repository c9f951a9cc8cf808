/*
 * Gson model of the director's message, holding its text, image path and creation time.
 */
package com.nordevo.mkjainclasses.model.directorMessage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The director's message; image is a path relative to BaseActivity.baseUrl.
 */
public class Directormessages {

    /**
     * The JSON key is spelled "discription", and the field and getter keep that spelling.
     */
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The creation time is kept as the server's text.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;

    public String getDiscription() {
        return discription;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedOn() {
        return createdOn;
    }
}
