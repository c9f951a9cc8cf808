/*
 * Gson model for a book search response: status and the search_data array of SearchDatum records,
 * the list left null when the key is absent.
 */
package com.nordevo.mkjainclasses.library.model.searchBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchBooksResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("search_data")
    @Expose
    private List<SearchDatum> searchData = null;

    public Boolean getStatus() {
        return status;
    }

    public List<SearchDatum> getSearchData() {
        return searchData;
    }
}
