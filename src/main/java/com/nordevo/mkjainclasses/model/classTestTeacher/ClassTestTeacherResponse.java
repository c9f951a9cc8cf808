/*
 * Gson model of a teacher's class test reply, holding a status flag and the payload object.
 */
package com.nordevo.mkjainclasses.model.classTestTeacher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getClassTestTeacher: the teacher's class tests inside "responce".
 */
public class ClassTestTeacherResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * The JSON key is spelled "responce", so the annotation must keep that spelling for Gson to
     * match it.
     */
    @SerializedName("responce")
    @Expose
    private Responce responce;

    public boolean getStatus() {
        return status;
    }

    public Responce getResponce() {
        return responce;
    }
}
