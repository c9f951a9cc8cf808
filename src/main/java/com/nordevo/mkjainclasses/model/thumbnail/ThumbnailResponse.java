/*
 * Gson model for the getGalleryThumbnail reply: a status flag and the album's pictures, parsed
 * with the same GalleryRows type the gallery package uses.
 */
package com.nordevo.mkjainclasses.model.thumbnail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordevo.mkjainclasses.model.gallery.GalleryRows;

import java.util.List;

/**
 * Reply of getGalleryThumbnail: the pictures of one album.
 */
public class ThumbnailResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Null when the gallery key is missing.
     */
    @SerializedName("gallery")
    @Expose
    private List<GalleryRows> gallery;

    public boolean getStatus() {
        return status;
    }

    public List<GalleryRows> getGallery() {
        return gallery;
    }
}
