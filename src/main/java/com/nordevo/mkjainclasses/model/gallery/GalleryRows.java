package com.nordevo.mkjainclasses.model.gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One picture of an album; galleryPic is a path relative to BaseActivity.baseUrl.
 * Serializable because picture lists are passed between screens in intents.
 */
public class GalleryRows implements Serializable {

    @SerializedName("gallery_pic")
    @Expose
    private String galleryPic;

    public String getGalleryPic() {
        return galleryPic;
    }
}
