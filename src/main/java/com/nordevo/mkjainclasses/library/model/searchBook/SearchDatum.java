/*
 * Gson model of one book in a library search result, filled from the JSON keys named in each
 * @SerializedName and exposed through getters only. Without setters, its values come only from
 * deserialization.
 */
package com.nordevo.mkjainclasses.library.model.searchBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One book in the library search result ("search_data" of SearchBooksResponse).
 * Not the same class as model.result.SearchDatum, which holds a book's pdf path.
 */
public class SearchDatum {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("publisher")
    @Expose
    private String publisher;
    @SerializedName("edition")
    @Expose
    private String edition;
    /**
     * Year is held as text, like pages, so any numeric use needs parsing first.
     */
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("pages")
    @Expose
    private String pages;
    @SerializedName("isbn")
    @Expose
    private String isbn;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getEdition() {
        return edition;
    }

    public String getYear() {
        return year;
    }

    public String getLanguage() {
        return language;
    }

    public String getPages() {
        return pages;
    }

    public String getIsbn() {
        return isbn;
    }
}
