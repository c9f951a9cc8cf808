/*
 * Gson model of a single assignment's reply, holding a status flag, the details object from
 * "fetch_assignment_data" and an error text.
 */
package com.nordevo.mkjainclasses.model.assignmentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of fetchAssignmentData: one assignment's details.
 */
public class AssignmnetDataResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("fetch_assignment_data")
    @Expose
    private FetchAssignmentData fetchAssignmentData;
    @SerializedName("error")
    @Expose
    private String error;

    /**
     * Named isStatus rather than getStatus, unlike several sibling reply classes.
     */
    public boolean isStatus() {
        return status;
    }

    public FetchAssignmentData getFetchAssignmentData() {
        return fetchAssignmentData;
    }

    /**
     * Error text read from the "error" key.
     */
    public String getError() {
        return error;
    }
}
