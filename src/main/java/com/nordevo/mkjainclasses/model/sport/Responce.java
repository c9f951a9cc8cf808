/*
 * Wraps the "master_sports" JSON array as a list of MasterSports items. The list stays null when
 * the key is absent.
 */
package com.nordevo.mkjainclasses.model.sport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responce {

    @SerializedName("master_sports")
    private List<MasterSports> masterSports;

    public List<MasterSports> getMasterSports() {
        return masterSports;
    }

    public void setMasterSports(List<MasterSports> masterSports) {
        this.masterSports = masterSports;
    }
}
