/*
 * Stores one album parsed by Gson: its id, title, date, an image path and a nested list of its
 * pictures as GalleryRows.
 */
package com.nordevo.mkjainclasses.model.gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One album; imageUrl is a path relative to BaseActivity.baseUrl.
 */
public class Galleries {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("media_date")
    @Expose
    private String mediaDate;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Each row holds one picture path. The list is null when the key is missing, and because
     * GalleryRows is Serializable the rows can be passed on as they are.
     */
    @SerializedName("gallery_rows")
    @Expose
    private List<GalleryRows> galleryRows;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMediaDate() {
        return mediaDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<GalleryRows> getGalleryRows() {
        return galleryRows;
    }
}
