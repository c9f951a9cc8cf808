/*
 * Describes one class test record decoded by Gson, holding its date, type and class id plus the
 * question paper and key solution references as strings. The fields use @SerializedName without
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation skips every field and leaves
 * its default.
 */
package com.nordevo.mkjainclasses.model.classTestData;

import com.google.gson.annotations.SerializedName;

public class ClassTests {
    @SerializedName(value = "created_by")
    private int createdBy;
    /**
     * created_on is an int, so the JSON must send a number or a numeric string; any other text
     * makes Gson throw JsonSyntaxException.
     */
    @SerializedName(value = "created_on")
    private int createdOn;
    @SerializedName(value = "is_deleted")
    private int isDeleted;
    @SerializedName(value = "test_date")
    private String testDate;
    /**
     * Both PDF fields stay null when their key is missing, so callers must check them before
     * opening.
     */
    @SerializedName(value = "key_solution_pdf")
    private String keySolutionPdf;
    @SerializedName(value = "question_paper_pdf")
    private String questionPaperPdf;
    @SerializedName(value = "test_type")
    private String testType;
    /**
     * masterClassId is 0 when absent, since an int cannot be null.
     */
    @SerializedName(value = "master_class_id")
    private int masterClassId;
    @SerializedName(value = "id")
    private int id;

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(int createdOn) {
        this.createdOn = createdOn;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getQuestionPaperPdf() {
        return questionPaperPdf;
    }

    public void setQuestionPaperPdf(String questionPaperPdf) {
        this.questionPaperPdf = questionPaperPdf;
    }

    public String getKeySolutionPdf() {
        return keySolutionPdf;
    }

    public void setKeySolutionPdf(String keySolutionPdf) {
        this.keySolutionPdf = keySolutionPdf;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public int getMasterClassId() {
        return masterClassId;
    }

    public void setMasterClassId(int masterClassId) {
        this.masterClassId = masterClassId;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
