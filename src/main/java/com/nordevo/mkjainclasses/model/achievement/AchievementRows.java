package com.nordevo.mkjainclasses.model.achievement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One achievement entry of a Year; image is a path relative to BaseActivity.baseUrl.
 */
public class AchievementRows {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
