package com.nordevo.mkjainclasses.model.academicCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One academic calendar entry of a day (e.g. a holiday). Not the same class as model.event.Event.
 */
public class Event {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
