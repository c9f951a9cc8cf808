/*
 * News item that Gson fills from the API and that is passed between screens as a Parcelable. The
 * Parcel constructor reads the same five strings that writeToParcel writes, in the same order, and
 * CREATOR uses that constructor to rebuild an item on the receiving side.
 */
package com.nordevo.mkjainclasses.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One news item; newsUrl is a picture path relative to BaseActivity.baseUrl.
 */
public class News implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("news_date")
    @Expose
    private String newsDate;
    @SerializedName("news_url")
    @Expose
    private String newsUrl;

    /**
     * Gson builds items through this no-argument constructor and then sets the fields from the
     * reply's keys.
     */
    public News() {
    }

    /**
     * A field written as null comes back as null here.
     */
    protected News(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        newsDate = in.readString();
        newsUrl = in.readString();
    }

    /**
     * Android looks up this static field by name when it unparcels a News or a News array.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written to the parcel.
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor. Nested objects are not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(newsDate);
        dest.writeString(newsUrl);
    }
}
