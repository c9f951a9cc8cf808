/*
 * Gson model of the video list reply, holding a success flag and the videos read from the JSON key
 * "videoes".
 */
package com.nordevo.mkjainclasses.model.Youtube;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getVideos: one page of videos.
 */
public class YouTubeResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the key is missing from the reply.
     */
    @SerializedName("videoes")
    @Expose
    private List<Videoes> videoes;

    public boolean getSuccess() {
        return success;
    }

    public List<Videoes> getVideoes() {
        return videoes;
    }
}
