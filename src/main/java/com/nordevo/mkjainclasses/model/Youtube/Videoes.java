/*
 * Gson model of one entry in the video list, holding its title and the link read from the
 * "video_url" key.
 */
package com.nordevo.mkjainclasses.model.Youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of the school's video list.
 */
public class Videoes {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
