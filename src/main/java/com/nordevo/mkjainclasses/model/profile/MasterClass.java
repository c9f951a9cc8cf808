/*
 * Holds a class record nested inside a user profile. Gson binds flag, id, roman and class_name to
 * fields, and each getter and setter pair only reads or writes one of them.
 */
package com.nordevo.mkjainclasses.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterClass {

    /**
     * Missing keys leave the ints at 0 and the Strings at null, and nothing here checks roman
     * against className.
     */
    @SerializedName(value = "flag")
    @Expose
    private int flag;
    @SerializedName(value = "id")
    @Expose
    private int id;
    @SerializedName(value = "roman")
    @Expose
    private String roman;
    @SerializedName(value = "class_name")
    @Expose
    private String className;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getRoman() {
        return roman;
    }

    public void setRoman(String roman) {
        this.roman = roman;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
