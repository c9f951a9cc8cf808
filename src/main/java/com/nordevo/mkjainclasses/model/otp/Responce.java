/*
 * Holds the fields of a one-time-password response as Gson decodes them. All four fields are
 * Strings, including id, so each value is kept as text.
 */
package com.nordevo.mkjainclasses.model.otp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Responce {

    @SerializedName(value = "scholer_no")
    @Expose
    private String scholerNo;
    @SerializedName(value = "id")
    @Expose
    private String id;
    /**
     * The JSON key is the upper-case OTP, and Gson matches names exactly, so a lower-case otp key
     * would leave this field null.
     */
    @SerializedName(value = "OTP")
    @Expose
    private String oTP;
    @SerializedName(value = "mobile_no")
    @Expose
    private String mobileNo;

    public String getOTP() {
        return oTP;
    }

    public void setOTP(String oTP) {
        this.oTP = oTP;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getScholerNo() {
        return scholerNo;
    }

    public void setScholerNo(String scholerNo) {
        this.scholerNo = scholerNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
