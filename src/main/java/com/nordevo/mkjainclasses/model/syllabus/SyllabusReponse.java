/*
 * Gson model for the getSyllabus reply: a success flag and the list of Syllabus entries, read
 * through getters.
 */
package com.nordevo.mkjainclasses.model.syllabus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getSyllabus.
 */
public class SyllabusReponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null, not empty, when the syllabus key is missing.
     */
    @SerializedName("syllabus")
    @Expose
    private List<Syllabus> syllabus;

    public boolean getSuccess() {
        return success;
    }

    public List<Syllabus> getSyllabus() {
        return syllabus;
    }
}
