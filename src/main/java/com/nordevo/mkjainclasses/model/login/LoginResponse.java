/*
 * Carries the parsed login reply: a success flag, a message and the list of Registrations records
 * read from the registrations key.
 */
package com.nordevo.mkjainclasses.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of login and uploadProfileImage: the user's registration records.
 */
public class LoginResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing, so check it before indexing.
     */
    @SerializedName("registrations")
    @Expose
    private List<Registrations> registrations;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Registrations> getRegistrations() {
        return registrations;
    }
}
