/*
 * Gson model of one school event that can also be passed between Android components as a
 * Parcelable. Gson fills the six string fields from JSON. writeToParcel writes them as strings,
 * and the Parcel constructor, through CREATOR, reads them back in the same order.
 */
package com.nordevo.mkjainclasses.model.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One school event of the events list.
 */
public class Event implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date_text")
    @Expose
    private String dateText;
    @SerializedName("discription")
    @Expose
    private String discription;
    @SerializedName("event_pic")
    @Expose
    private String eventPic;
    @SerializedName("gallery_id")
    @Expose
    private String galleryId;

    /**
     * Builds an empty Event, such as one that Gson fills afterwards.
     */
    public Event() {
    }

    /**
     * Reads the six strings in the exact order writeToParcel wrote them. A changed order would
     * shift values into the wrong fields, for example the title into dateText.
     */
    protected Event(Parcel in) {
        id = in.readString();
        title = in.readString();
        dateText = in.readString();
        discription = in.readString();
        eventPic = in.readString();
        galleryId = in.readString();
    }

    /**
     * Required by Parcelable. Android uses it to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDateText() {
        return dateText;
    }

    public String getDiscription() {
        return discription;
    }

    public String getEventPic() {
        return eventPic;
    }

    public String getGalleryId() {
        return galleryId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor. Nested objects are not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a field is added here, add the matching readString at the same position in the
        // Parcel constructor.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(dateText);
        dest.writeString(discription);
        dest.writeString(eventPic);
        dest.writeString(galleryId);
    }
}
