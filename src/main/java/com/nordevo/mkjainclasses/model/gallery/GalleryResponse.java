/*
 * Carries one page of albums parsed by Gson. The success flag defaults to false and galleries to
 * null when their keys are missing.
 */
package com.nordevo.mkjainclasses.model.gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getGallery: one page of albums.
 */
public class GalleryResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("galleries")
    @Expose
    private List<Galleries> galleries;

    public boolean getSuccess() {
        return success;
    }

    public List<Galleries> getGalleries() {
        return galleries;
    }
}
