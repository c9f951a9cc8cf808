/*
 * Wraps the "sportgallery" JSON array as a list of Sportgallery entries. Because of the explicit
 * null initializer, callers get null rather than an empty list when the key is missing.
 */
package com.nordevo.mkjainclasses.model.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Responce {

    @SerializedName("sportgallery")
    @Expose
    private List<Sportgallery> sportgallery = null;

    public List<Sportgallery> getSportgallery() {
        return sportgallery;
    }

    public void setSportgallery(List<Sportgallery> sportgallery) {
        this.sportgallery = sportgallery;
    }

}
