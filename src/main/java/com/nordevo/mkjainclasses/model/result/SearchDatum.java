/*
 * Holds one search result decoded from JSON: a book id, plus the path and update date of its PDF.
 * Each value is mapped from its snake_case key by @SerializedName and kept as a plain string with
 * no parsing.
 */
package com.nordevo.mkjainclasses.model.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchDatum {


    /**
     * A key missing from the JSON leaves its field null.
     */
    @SerializedName("book_id")
    @Expose
    private String bookId;
    @SerializedName("pdf_path")
    @Expose
    private String pdfPath;
    @SerializedName("pdf_update_date")
    @Expose
    private String pdfUpdateDate;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getPdfUpdateDate() {
        return pdfUpdateDate;
    }

    public void setPdfUpdateDate(String pdfUpdateDate) {
        this.pdfUpdateDate = pdfUpdateDate;
    }

}
