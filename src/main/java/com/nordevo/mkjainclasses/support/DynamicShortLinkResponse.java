package com.nordevo.mkjainclasses.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the Firebase Dynamic Links shortLinks REST call (ApiInterface.createShortLink); callers
 * read the short link field directly.
 */
public class DynamicShortLinkResponse {

    @SerializedName("shortLink")
    @Expose
    public String shortLink;
}
