/*
 * Holds one assignment record as Gson builds it from JSON, with each field bound to a snake_case
 * key through @SerializedName and read or replaced through plain getters and setters. Besides the
 * numeric keys for registration, subject, section and class, the record can also carry the
 * matching nested objects. Gson fills those objects separately, so an id and its object are never
 * checked against each other. An absent numeric key leaves its field at 0, and an absent text or
 * object key leaves its field null, so callers must tell 0 or null apart from real values
 * themselves.
 */
package com.nordevo.mkjainclasses.model.assignmentlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordevo.mkjainclasses.model.fetchclasssection.MasterSubject;
import com.nordevo.mkjainclasses.model.login.MasterClass;
import com.nordevo.mkjainclasses.model.login.MasterSection;
import com.nordevo.mkjainclasses.model.login.Registrations;

public class Assignments {
    /**
     * Audit ids are primitive ints, so a missing key and a JSON null both read back as 0.
     */
    @SerializedName(value = "created_by")
    @Expose
    private int createdBy;
    /**
     * Timestamps stay as the server's raw text, and nothing here parses them, so any date format
     * passes through unchanged.
     */
    @SerializedName(value = "created_on")
    @Expose
    private String createdOn;
    @SerializedName(value = "edited_by")
    @Expose
    private int editedBy;
    @SerializedName(value = "updated_on")
    @Expose
    private String updatedOn;
    /**
     * The deletion flag is an int, so the JSON must send a number; a true or false literal makes
     * Gson throw, and a missing key reads as 0.
     */
    @SerializedName(value = "is_deleted")
    @Expose
    private int isDeleted;
    /**
     * The nested registration, subject, section and class objects use types from the login and
     * fetchclasssection model packages, so their shape follows those classes.
     */
    @SerializedName(value = "registration")
    @Expose
    private Registrations registration;
    @SerializedName(value = "master_subject")
    @Expose
    private MasterSubject masterSubject;
    @SerializedName(value = "master_section")
    @Expose
    private MasterSection masterSection;
    @SerializedName(value = "master_class")
    @Expose
    private MasterClass masterClass;
    /**
     * registrationId and the ids below are read from their own JSON keys, independently of the
     * nested objects above, so the two can disagree if the server sends both.
     */
    @SerializedName(value = "registration_id")
    @Expose
    private int registrationId;
    @SerializedName(value = "description")
    @Expose
    private String description;
    /**
     * The file reference is kept as the exact string sent, and nothing here resolves or validates
     * it.
     */
    @SerializedName(value = "assignment_file")
    @Expose
    private String assignmentFile;
    @SerializedName(value = "assignment_date")
    @Expose
    private String assignmentDate;
    @SerializedName(value = "topic")
    @Expose
    private String topic;
    @SerializedName(value = "master_subject_id")
    @Expose
    private int masterSubjectId;
    @SerializedName(value = "master_section_id")
    @Expose
    private int masterSectionId;
    @SerializedName(value = "master_class_id")
    @Expose
    private int masterClassId;
    /**
     * assignmentType is free text, with no enum or check limiting its values.
     */
    @SerializedName(value = "assignment_type")
    @Expose
    private String assignmentType;
    @SerializedName(value = "master_role_id")
    @Expose
    private int masterRoleId;
    /**
     * Record id; 0 means the key was absent, since the primitive cannot be null.
     */
    @SerializedName(value = "id")
    @Expose
    private int id;

    /**
     * These accessors return and store the nested object references themselves without copying, so
     * a change made through either side is shared.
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

    public MasterSubject getMasterSubject() {
        return masterSubject;
    }

    public void setMasterSubject(MasterSubject masterSubject) {
        this.masterSubject = masterSubject;
    }

    public Registrations getRegistration() {
        return registration;
    }

    public void setRegistration(Registrations registration) {
        this.registration = registration;
    }

    public int getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(int registrationId) {
        this.registrationId = registrationId;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAssignmentFile() {
        return assignmentFile;
    }

    public void setAssignmentFile(String assignmentFile) {
        this.assignmentFile = assignmentFile;
    }

    public String getAssignmentDate() {
        return assignmentDate;
    }

    public void setAssignmentDate(String assignmentDate) {
        this.assignmentDate = assignmentDate;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getMasterSubjectId() {
        return masterSubjectId;
    }

    public void setMasterSubjectId(int masterSubjectId) {
        this.masterSubjectId = masterSubjectId;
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

    public String getAssignmentType() {
        return assignmentType;
    }

    public void setAssignmentType(String assignmentType) {
        this.assignmentType = assignmentType;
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
