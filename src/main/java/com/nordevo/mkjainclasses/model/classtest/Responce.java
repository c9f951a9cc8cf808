/*
 * Wraps the classtest JSON array as a list of this package's Classtest; a missing key leaves the
 * list null rather than empty.
 */
package com.nordevo.mkjainclasses.model.classtest;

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
