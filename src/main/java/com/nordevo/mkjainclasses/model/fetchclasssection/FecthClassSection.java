package com.nordevo.mkjainclasses.model.fetchclasssection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getClassSections (mapping.json): the classes with their sections, subjects and students.
 * Same keys as complainType.ComplainTypeResponse, but typed with this package's Masterclasses.
 */
public class FecthClassSection {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("MasterClasses")
    @Expose
    private List<Masterclasses> masterclasses;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Masterclasses> getMasterclasses() {
        return masterclasses;
    }
}
