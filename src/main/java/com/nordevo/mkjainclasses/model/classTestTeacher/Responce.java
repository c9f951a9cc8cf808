/*
 * Wraps the classtest array of a response as a list of this package's Classtest; a missing key
 * leaves the list null.
 */
package com.nordevo.mkjainclasses.model.classTestTeacher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responce {
    @SerializedName(value = "classtest")
    @Expose
    private List<Classtest> classtest;

    public List<Classtest> getClasstest() {
        return classtest;
    }

    public void setClasstest(List<Classtest> classtest) {
        this.classtest = classtest;
    }
}
