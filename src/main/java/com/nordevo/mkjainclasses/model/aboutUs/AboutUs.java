/*
 * Gson model for about-us content: the JSON keys SchoolAddress, Schoolpolicy, SchoolContact and
 * image map to four strings, each with a plain getter and setter. The keys are case-sensitive and
 * mixed in style, so the @SerializedName values, not the field names, must match the JSON. An
 * absent key leaves its field null.
 */
package com.nordevo.mkjainclasses.model.aboutUs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUs {
    @SerializedName("SchoolAddress")
    @Expose
    private String schoolAddress;
    @SerializedName("Schoolpolicy")
    @Expose
    private String schoolpolicy;
    @SerializedName("SchoolContact")
    @Expose
    private String schoolContact;
    @SerializedName("image")
    @Expose
    private String image;

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public String getSchoolpolicy() {
        return schoolpolicy;
    }

    public void setSchoolpolicy(String schoolpolicy) {
        this.schoolpolicy = schoolpolicy;
    }

    public String getSchoolContact() {
        return schoolContact;
    }

    public void setSchoolContact(String schoolContact) {
        this.schoolContact = schoolContact;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
