/*
 * Maps one syllabus JSON record onto fields: the nested subject object, the flat ids of subject,
 * section and class, an is_deleted flag, a creation timestamp and the syllabus file reference.
 * Only getters and setters follow, with no validation or conversion.
 */
package com.nordevo.mkjainclasses.model.syllabus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Syllabus {

    @SerializedName("master_subject")
    @Expose
    private MasterSubject masterSubject;
    @SerializedName("is_deleted")
    @Expose
    private int isDeleted;
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("syllabus_file")
    @Expose
    private String syllabusFile;
    /**
     * Carries the subject id separately from masterSubject; nothing here keeps the two in step.
     */
    @SerializedName("master_subject_id")
    @Expose
    private int masterSubjectId;
    @SerializedName("master_section_id")
    @Expose
    private int masterSectionId;
    @SerializedName("master_class_id")
    @Expose
    private int masterClassId;
    @SerializedName("id")
    @Expose
    private int id;

    public MasterSubject getMasterSubject() {
        return masterSubject;
    }

    public void setMasterSubject(MasterSubject masterSubject) {
        this.masterSubject = masterSubject;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getSyllabusFile() {
        return syllabusFile;
    }

    public void setSyllabusFile(String syllabusFile) {
        this.syllabusFile = syllabusFile;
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



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
