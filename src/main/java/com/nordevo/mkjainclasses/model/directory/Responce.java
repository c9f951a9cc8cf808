/*
 * Gson payload of the directory reply, holding the list read from "contact_detail".
 */
package com.nordevo.mkjainclasses.model.directory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of DirectoryResponse.
 */
public class Responce {

    @SerializedName("contact_detail")
    @Expose
    private List<ContactDetail> contactDetail;

    public List<ContactDetail> getContactDetail() {
        return contactDetail;
    }
}
