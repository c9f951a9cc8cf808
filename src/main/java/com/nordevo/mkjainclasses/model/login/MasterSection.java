/*
 * Stores a section's numeric id and name. The fetchclasssection MasterSection extends it with
 * lists of students and subjects.
 */
package com.nordevo.mkjainclasses.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A class section.
 */
public class MasterSection {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("section_name")
    @Expose
    private String sectionName;

    public int getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }
}
