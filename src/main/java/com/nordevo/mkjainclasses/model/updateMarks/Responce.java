/*
 * Wraps the single "classtest" JSON object as a Classtest, which stays null if the response omits
 * that key.
 */
package com.nordevo.mkjainclasses.model.updateMarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Responce {

    @SerializedName("classtest")
    @Expose
    private Classtest classtest;

    public Classtest getClasstest() {
        return classtest;
    }

    public void setClasstest(Classtest classtest) {
        this.classtest = classtest;
    }

}
