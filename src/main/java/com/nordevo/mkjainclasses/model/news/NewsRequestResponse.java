/*
 * Carries a page of news parsed by Gson. Each item is the Parcelable News model, and news is null
 * when the key is missing.
 */
package com.nordevo.mkjainclasses.model.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getNews: one page of news.
 */
public class NewsRequestResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("news")
    @Expose
    private List<News> news;

    public boolean getSuccess() {
        return success;
    }

    public List<News> getNews() {
        return news;
    }
}
