/*
 * Holds one class-section mapping as Gson reads it, linking class, section, subject and medium ids
 * and carrying the section as a nested object. MasterSection here is the type in this same
 * package, since no import names another one, unlike models that import it from the login package.
 */
package com.nordevo.mkjainclasses.model.complainType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassSectionMappings  {
    @SerializedName(value = "is_deleted")
    @Expose
    private int isDeleted;
    @SerializedName(value = "master_medium_id")
    @Expose
    private int masterMediumId;
    /**
     * Each id is a primitive int, so a missing or null key gives 0, which cannot be told apart
     * from an id of 0.
     */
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
     * The nested section and masterSectionId come from separate keys and are not reconciled, so
     * either can be set without the other.
     */
    @SerializedName(value = "master_section")
    @Expose
    private MasterSection masterSection;
    @SerializedName(value = "id")
    @Expose
    private int id;

    public MasterSection getMasterSection() {
        return masterSection;
    }

    public void setMasterSection(MasterSection masterSection) {
        this.masterSection = masterSection;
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
