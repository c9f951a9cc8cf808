/*
 * Extends the login MasterSection, which supplies the id and section name, with two lists Gson
 * reads from the same JSON object: the section's registrations and its subjects.
 */
package com.nordevo.mkjainclasses.model.fetchclasssection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A section with its students and subjects.
 */
public class MasterSection extends com.nordevo.mkjainclasses.model.login.MasterSection {

    /**
     * Null if the reply omits the key.
     */
    @SerializedName("registrations")
    @Expose
    private List<Registrations> registrations;
    /**
     * Null if the reply omits the key.
     */
    @SerializedName("master_subject")
    @Expose
    private List<MasterSubject> masterSubject;

    public List<Registrations> getRegistrations() {
        return registrations;
    }

    public List<MasterSubject> getMasterSubject() {
        return masterSubject;
    }
}
