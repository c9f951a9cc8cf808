/*
 * Gson model for a book-data response: the JSON keys status, msg and fetchdata fill the three
 * fields through SerializedName, and any field whose key is missing stays null.
 */
package com.nordevo.mkjainclasses.library.model.bookData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchBookDataResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("fetchdata")
    @Expose
    private Fetchdata fetchData;


    public Boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Fetchdata getFetchData() {
        return fetchData;
    }
}
