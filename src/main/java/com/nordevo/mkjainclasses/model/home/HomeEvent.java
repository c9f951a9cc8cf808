/*
 * Stores one home screen event as Gson parses it and makes it Parcelable, so it can move between
 * Android components. The Parcel constructor and writeToParcel move the same four strings in the
 * same order. The nested dateTime is left out, so it is null in any copy rebuilt from a Parcel.
 */
package com.nordevo.mkjainclasses.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event card of the home screen.
 */
public class HomeEvent implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("event_time")
    @Expose
    private String eventTime;
    @SerializedName("date_time")
    @Expose
    private DateTime dateTime;

    /**
     * No-argument constructor that Gson can use to create the object before it fills the fields.
     */
    public HomeEvent() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them. If the orders differed, values
     * would land in the wrong fields.
     */
    protected HomeEvent(Parcel in) {
        id = in.readString();
        title = in.readString();
        location = in.readString();
        eventTime = in.readString();
    }

    /**
     * Required by Parcelable. Android uses it to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<HomeEvent> CREATOR = new Creator<HomeEvent>() {
        @Override
        public HomeEvent createFromParcel(Parcel in) {
            return new HomeEvent(in);
        }

        @Override
        public HomeEvent[] newArray(int size) {
            return new HomeEvent[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getEventTime() {
        return eventTime;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor. Nested objects are not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(location);
        dest.writeString(eventTime);
    }
}
