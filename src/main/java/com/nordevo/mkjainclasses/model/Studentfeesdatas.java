/*
 * Gson model holding the due_fee value of a response as an int; an absent key leaves it 0.
 */
package com.nordevo.mkjainclasses.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Studentfeesdatas {
    @SerializedName("due_fee")
    @Expose

    private int dueFee;

    public int getDueFee() {
        return dueFee;
    }

    public void setDueFee(int dueFee) {
        this.dueFee = dueFee;
    }
}
