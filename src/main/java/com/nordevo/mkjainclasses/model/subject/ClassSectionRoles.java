/*
 * Gson model for one class entry of the getSubjectList reply, holding its id and name as strings
 * and the nested list of Section entries.
 */
package com.nordevo.mkjainclasses.model.subject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A class with its sections; ids are sent as text.
 */
public class ClassSectionRoles {

    @SerializedName("class_id")
    @Expose
    private String classId;
    @SerializedName("class_name")
    @Expose
    private String className;
    /**
     * The key is singular but holds a list of sections.
     */
    @SerializedName("section")
    @Expose
    private List<Section> section;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public List<Section> getSection() {
        return section;
    }
}
