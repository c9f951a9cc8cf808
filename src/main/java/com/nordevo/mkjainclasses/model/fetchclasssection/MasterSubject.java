/*
 * Stores a subject's numeric id and name as Gson parses them from a section's master_subject list.
 */
package com.nordevo.mkjainclasses.model.fetchclasssection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subject.
 */
public class MasterSubject {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    public int getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
