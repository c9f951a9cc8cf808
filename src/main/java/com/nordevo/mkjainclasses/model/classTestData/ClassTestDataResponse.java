/*
 * Gson model of the class tests reply for a class, holding a success flag and the tests read from
 * "classtests".
 */
package com.nordevo.mkjainclasses.model.classTestData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getClassTestsForClass.
 */
public class ClassTestDataResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the key is missing.
     */
    @SerializedName("classtests")
    @Expose
    private List<ClassTests> classtests;

    public boolean getSuccess() {
        return success;
    }

    public List<ClassTests> getClasstests() {
        return classtests;
    }
}
