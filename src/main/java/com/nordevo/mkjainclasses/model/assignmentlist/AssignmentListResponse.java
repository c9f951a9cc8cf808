/*
 * Gson model of the assignment list reply, holding a success flag and the assignments.
 */
package com.nordevo.mkjainclasses.model.assignmentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getAssignmentList.
 */
public class AssignmentListResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Null when the key is missing, so guard before iterating.
     */
    @SerializedName("assignments")
    @Expose
    private List<Assignments> assignments;

    public boolean getSuccess() {
        return success;
    }

    public List<Assignments> getAssignments() {
        return assignments;
    }
}
