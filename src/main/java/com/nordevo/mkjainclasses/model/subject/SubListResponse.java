/*
 * Gson model for the getSubjectList reply: a status flag, the list of ClassSectionRoles and an
 * error string, all read through getters.
 */
package com.nordevo.mkjainclasses.model.subject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getSubjectList: the teacher's classes with their sections.
 */
public class SubListResponse {

    /**
     * Primitive, so false both on a failed call and when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("class_section_roles")
    @Expose
    private List<ClassSectionRoles> classSectionRoles;
    /**
     * Null when the server sends no error key.
     */
    @SerializedName("error")
    @Expose
    private String error;

    public boolean getStatus() {
        return status;
    }

    public List<ClassSectionRoles> getClassSectionRoles() {
        return classSectionRoles;
    }

    public String getError() {
        return error;
    }
}
