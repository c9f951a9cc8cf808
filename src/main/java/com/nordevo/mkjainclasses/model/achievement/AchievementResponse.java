/*
 * Gson model of the achievements reply, holding a success flag and a list of Year entries read
 * from "years".
 */
package com.nordevo.mkjainclasses.model.achievement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getAchievements: the achievement years, each with its rows.
 */
public class AchievementResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the key is missing from the reply.
     */
    @SerializedName("years")
    @Expose
    private List<Year> years;

    public boolean getSuccess() {
        return success;
    }

    public List<Year> getYears() {
        return years;
    }
}
