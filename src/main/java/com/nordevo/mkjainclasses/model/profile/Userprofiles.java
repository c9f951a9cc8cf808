/*
 * Carries one user profile that Gson decodes from JSON, binding each snake_case key to a field
 * through @SerializedName. It has the same flat fields as a registration record plus updated_on,
 * and it nests four objects (role, medium, section and class) next to their flat numeric ids.
 * Getters return the stored value and setters overwrite it one field at a time, so an id and its
 * nested object can disagree unless the caller updates both.
 */
package com.nordevo.mkjainclasses.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Userprofiles {

    /**
     * The foreign ids are primitive ints. A missing or null key leaves them at 0, so 0 stands for
     * both an absent key and a literal 0.
     */
    @SerializedName(value = "master_role_id")
    @Expose
    private int masterRoleId;
    /**
     * The roll number is text, so a value with leading zeros is kept exactly as received.
     */
    @SerializedName(value = "roll_no")
    @Expose
    private String rollNo;
    @SerializedName(value = "master_class_id")
    @Expose
    private int masterClassId;
    @SerializedName(value = "master_medium_id")
    @Expose
    private int masterMediumId;
    @SerializedName(value = "master_section_id")
    @Expose
    private int masterSectionId;
    @SerializedName(value = "name")
    @Expose
    private String name;
    /**
     * The date of birth is the unparsed JSON string, and no format is enforced here.
     */
    @SerializedName(value = "dob")
    @Expose
    private String dob;
    @SerializedName(value = "father_name")
    @Expose
    private String fatherName;
    @SerializedName(value = "mother_name")
    @Expose
    private String motherName;
    /**
     * Each phone number is stored as given, without trimming or validation, and is null when its
     * key is absent.
     */
    @SerializedName(value = "father_mobile_no")
    @Expose
    private String fatherMobileNo;
    @SerializedName(value = "mother_mobile_no")
    @Expose
    private String motherMobileNo;
    @SerializedName(value = "student_mobile_no")
    @Expose
    private String studentMobileNo;
    @SerializedName(value = "teacher_mobile_no")
    @Expose
    private String teacherMobileNo;
    @SerializedName(value = "address")
    @Expose
    private String address;
    @SerializedName(value = "id")
    @Expose
    private int id;
    /**
     * The deletion marker is kept as an int straight from is_deleted, and this class never
     * interprets its value.
     */
    @SerializedName(value = "is_deleted")
    @Expose
    private int isDeleted;
    /**
     * created_on and updated_on are raw timestamp strings, while created_by and edited_by are int
     * ids that default to 0.
     */
    @SerializedName(value = "created_on")
    @Expose
    private String createdOn;
    @SerializedName(value = "created_by")
    @Expose
    private int createdBy;
    @SerializedName(value = "updated_on")
    @Expose
    private String updatedOn;
    @SerializedName(value = "edited_by")
    @Expose
    private int editedBy;
    /**
     * The picture reference is kept exactly as the JSON gives it, and no path or URL is built
     * here.
     */
    @SerializedName(value = "profile_pic")
    @Expose
    private String profilePic;
    /**
     * Each of the four nested objects is null unless the JSON holds an object under its matching
     * key, so check each one before reading its fields.
     */
    @SerializedName(value = "master_role")
    @Expose
    private MasterRole masterRole;

    @SerializedName(value = "master_medium")
    @Expose
    private MasterMedium masterMedium;

    @SerializedName(value = "master_section")
    @Expose
    private MasterSection masterSection;


    /**
     * This field is declared last but is read like the others, because field order has no effect
     * on how Gson matches keys.
     */
    @SerializedName(value = "master_class")
    @Expose
    private MasterClass masterClass;


    /**
     * Returns the nested class, which may be null even when getMasterClassId is non-zero. It may
     * also carry a different id if only one side was set.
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

    public MasterMedium getMasterMedium() {
        return masterMedium;
    }

    public void setMasterMedium(MasterMedium masterMedium) {
        this.masterMedium = masterMedium;
    }

    /**
     * Returns the nested role object; masterRoleId is set separately and is not derived from it.
     */
    public MasterRole getMasterRole() {
        return masterRole;
    }

    public void setMasterRole(MasterRole masterRole) {
        this.masterRole = masterRole;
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

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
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

    /**
     * Returns the profile id taken from the id key, which is 0 if that key was absent.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
