/*
 * Carries one registration record that Gson decodes from JSON, mapping snake_case keys to
 * camelCase fields through @SerializedName. It holds flat ids such as master_class_id and
 * master_section_id, and it also holds the nested master_class and master_section objects, so the
 * same link can appear twice. The accessors set each field on its own, and nothing keeps the id
 * and its object in step. Every getter returns the stored value as it is, and every setter
 * overwrites it without checking.
 */
package com.nordevo.mkjainclasses.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Registrations {

    /**
     * The numeric ids are primitive ints, so a missing or null key leaves them at 0 rather than
     * null, and callers cannot tell an absent id from a real 0.
     */
    @SerializedName("master_role_id")
    @Expose
    private int masterRoleId;
    /**
     * The roll number is kept as a String, so leading zeros or letters in the value survive
     * decoding.
     */
    @SerializedName("roll_no")
    @Expose
    private String rollNo;
    @SerializedName("master_class_id")
    @Expose
    private int masterClassId;
    @SerializedName("master_medium_id")
    @Expose
    private int masterMediumId;
    @SerializedName("master_section_id")
    @Expose
    private int masterSectionId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The date of birth is stored as the raw text from the JSON; no date format is parsed or
     * checked here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("father_name")
    @Expose
    private String fatherName;
    @SerializedName("mother_name")
    @Expose
    private String motherName;
    /**
     * The four phone numbers are plain Strings with no validation, and each is null when its key
     * is missing.
     */
    @SerializedName("father_mobile_no")
    @Expose
    private String fatherMobileNo;
    @SerializedName("mother_mobile_no")
    @Expose
    private String motherMobileNo;
    @SerializedName("student_mobile_no")
    @Expose
    private String studentMobileNo;
    @SerializedName("teacher_mobile_no")
    @Expose
    private String teacherMobileNo;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * The deletion marker is kept as an int rather than a boolean, read straight from is_deleted,
     * and it is 0 when the key is absent.
     */
    @SerializedName("is_deleted")
    @Expose
    private int isDeleted;
    /**
     * The creation time stays as unparsed text, while created_by and edited_by are int ids that
     * default to 0.
     */
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("created_by")
    @Expose
    private int createdBy;
    @SerializedName("edited_by")
    @Expose
    private int editedBy;
    /**
     * The picture reference is stored exactly as the JSON gives it, without being turned into a
     * path or URL.
     */
    @SerializedName("profile_pic")
    @Expose
    private String profilePic;
    /**
     * The nested objects are filled only when the JSON has an object under master_class or
     * master_section. Otherwise they stay null, so check them before calling getClassName or
     * similar methods.
     */
    @SerializedName("master_class")
    @Expose
    private MasterClass masterClass;
    @SerializedName("master_section")
    @Expose
    private MasterSection masterSection;

    /**
     * Returns the nested class object, which can be null even when getMasterClassId returns a
     * non-zero id.
     */
    public MasterClass getMasterClass() {
        return masterClass;
    }

    public void setMasterClass(MasterClass masterClass) {
        this.masterClass = masterClass;
    }

    public MasterSection getMasterSection() {
        return masterSection;
    }

    public void setMasterSection(MasterSection masterSection) {
        this.masterSection = masterSection;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public int getEditedBy() {
        return editedBy;
    }

    public void setEditedBy(int editedBy) {
        this.editedBy = editedBy;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getMasterMediumId() {
        return masterMediumId;
    }

    public void setMasterMediumId(int masterMediumId) {
        this.masterMediumId = masterMediumId;
    }

    public int getMasterSectionId() {
        return masterSectionId;
    }

    public void setMasterSectionId(int masterSectionId) {
        this.masterSectionId = masterSectionId;
    }

    public int getMasterClassId() {
        return masterClassId;
    }

    public void setMasterClassId(int masterClassId) {
        this.masterClassId = masterClassId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTeacherMobileNo() {
        return teacherMobileNo;
    }

    public void setTeacherMobileNo(String teacherMobileNo) {
        this.teacherMobileNo = teacherMobileNo;
    }

    public String getStudentMobileNo() {
        return studentMobileNo;
    }

    public void setStudentMobileNo(String studentMobileNo) {
        this.studentMobileNo = studentMobileNo;
    }

    public String getMotherMobileNo() {
        return motherMobileNo;
    }

    public void setMotherMobileNo(String motherMobileNo) {
        this.motherMobileNo = motherMobileNo;
    }

    public String getFatherMobileNo() {
        return fatherMobileNo;
    }

    public void setFatherMobileNo(String fatherMobileNo) {
        this.fatherMobileNo = fatherMobileNo;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRollNo() {
        return rollNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public int getMasterRoleId() {
        return masterRoleId;
    }

    public void setMasterRoleId(int masterRoleId) {
        this.masterRoleId = masterRoleId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
