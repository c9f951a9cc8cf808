/*
 * Holds a medium record nested in a profile. Gson maps flag, id and medium_name to fields, and the
 * accessors read or overwrite them without checks.
 */
package com.nordevo.mkjainclasses.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterMedium {

    /**
     * An absent flag or id decodes to 0, and an absent medium_name decodes to null.
     */
    @SerializedName(value = "flag")
    @Expose
    private int flag;
    @SerializedName(value = "id")
    @Expose
    private int id;
    @SerializedName(value = "medium_name")
    @Expose
    private String mediumName;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMediumName() {
        return mediumName;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
