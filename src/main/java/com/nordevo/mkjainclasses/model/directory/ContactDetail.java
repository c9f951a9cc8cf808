/*
 * Gson model of one directory contact, holding a name, a designation and a mobile number.
 */
package com.nordevo.mkjainclasses.model.directory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One school contact.
 */
public class ContactDetail {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("designation")
    @Expose
    private String designation;
    /**
     * Held as text, so any leading zeros and a plus sign are kept.
     */
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
