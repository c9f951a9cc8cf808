/*
 * Holds one account's profile for local storage. Gson writes and reads the exposed fields under
 * the names given in the annotations. addAccount is transient, so it never reaches JSON and a
 * decoded object always reads false there. The no-argument constructor leaves every field at its
 * default, and the setters fill an instance before it is stored.
 */
package com.nordevo.mkjainclasses.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in account as LoginActivity stores it in prefs ("student_data" and the three slot
 * keys) with Gson, and as the screens read it back. new Details(true) is the "add account" row of
 * the account list, which is never stored.
 */
public class Details {

    /**
     * Ids are ints, so a missing key decodes as 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("userID")
    @Expose
    private int userID;
    @SerializedName("role_id")
    @Expose
    private int role_id;
    @SerializedName("class_id")
    @Expose
    private int class_id;
    @SerializedName("class_name")
    @Expose
    private String class_name;
    @SerializedName("section_id")
    @Expose
    private int section_id;
    @SerializedName("section_name")
    @Expose
    private String section_name;
    /**
     * Keys mix camelCase and snake_case, and each annotation must match the stored JSON exactly or
     * saved data decodes with null or zero fields.
     */
    @SerializedName("studentName")
    @Expose
    private String studentName;
    /**
     * The picture path is kept as received; no URL is built here.
     */
    @SerializedName("studentImage")
    @Expose
    private String studentImage;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("mobile_no")
    @Expose
    private String mobile_no;

    /**
     * transient keeps the flag out of the stored JSON, so only objects built with the boolean
     * constructor can report true.
     */
    private transient boolean addAccount;

    /**
     * Leaves addAccount false and every stored field at its default until the setters or Gson fill
     * them.
     */
    public Details() {
    }

    public Details(boolean addAccount) {
        this.addAccount = addAccount;
    }

    public boolean isAddAccount() {
        return addAccount;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
}
