/*
 * Holds one class record as Gson reads it from JSON. Each field is bound to a snake_case key by
 * its annotation, and each getter and setter only reads or writes that one field, with no checks.
 */
package com.nordevo.mkjainclasses.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterClass {

    /**
     * If a key is missing from the JSON, flag and id stay at 0 and the String fields stay null.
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
