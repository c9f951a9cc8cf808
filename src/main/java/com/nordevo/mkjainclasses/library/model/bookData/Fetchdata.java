/*
 * Gson model for the fetchdata object: the JSON keys titles and authors fill two string lists,
 * each null when its key is absent.
 */
package com.nordevo.mkjainclasses.library.model.bookData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Fetchdata {

    @SerializedName("titles")
    @Expose
    private List<String> titles;

    @SerializedName("authors")
    @Expose
    private List<String> authors;

    public List<String> getTitles() {
        return titles;
    }

    public List<String> getAuthors() {
        return authors;
    }
}
