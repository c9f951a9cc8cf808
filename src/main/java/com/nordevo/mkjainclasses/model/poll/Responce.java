/*
 * Gson model for one poll as the getPolls reply nests it, holding the question text, a picture
 * path and a list of answer options, each read through a getter.
 */
package com.nordevo.mkjainclasses.model.poll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A poll: question, optional picture path and the answer options.
 */
public class Responce {

    @SerializedName("question")
    @Expose
    private String question;
    /**
     * Gson leaves this null when the key is absent.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Null rather than empty when the reply has no options key.
     */
    @SerializedName("options")
    @Expose
    private List<Options> options;

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }

    public List<Options> getOptions() {
        return options;
    }
}
