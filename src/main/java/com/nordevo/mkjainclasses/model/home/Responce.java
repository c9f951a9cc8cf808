/*
 * Groups the four lists Gson reads for the home screen. News and gallery reuse the News and
 * GalleryRows types from their own packages, so one model class parses both replies.
 */
package com.nordevo.mkjainclasses.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordevo.mkjainclasses.model.gallery.GalleryRows;
import com.nordevo.mkjainclasses.model.news.News;

import java.util.List;

/**
 * Payload of HomeResponse: the home screen's events, slider pictures, news and gallery pictures.
 */
public class Responce {

    @SerializedName("events")
    @Expose
    private List<HomeEvent> events;
    @SerializedName("slider")
    @Expose
    private List<Slider> slider;
    @SerializedName("news")
    @Expose
    private List<News> news;
    /**
     * These are plain picture rows, not albums: each GalleryRows holds only a picture path.
     */
    @SerializedName("gallery")
    @Expose
    private List<GalleryRows> gallery;

    public List<HomeEvent> getEvents() {
        return events;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public List<News> getNews() {
        return news;
    }

    public List<GalleryRows> getGallery() {
        return gallery;
    }
}
