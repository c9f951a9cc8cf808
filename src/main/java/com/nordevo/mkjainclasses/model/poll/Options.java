/*
 * Stores one poll option parsed by Gson as three strings: its own id, the poll_id value and the
 * option text. The class has no setters.
 */
package com.nordevo.mkjainclasses.model.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer option of a poll.
 */
public class Options {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("poll_id")
    @Expose
    private String pollId;
    @SerializedName("poll_option")
    @Expose
    private String pollOption;

    public String getId() {
        return id;
    }

    public String getPollId() {
        return pollId;
    }

    public String getPollOption() {
        return pollOption;
    }
}
