/*
 * Stores one notice, filled either by Gson from a reply or from a Parcel when it is passed between
 * Android components. The Parcel constructor reads the seven strings in exactly the order
 * writeToParcel writes them, so a copy rebuilt from a Parcel carries every field.
 * NoticeDetailResponse reuses this type for a single notice.
 */
package com.nordevo.mkjainclasses.model.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notice; pdfFile is a path relative to BaseActivity.baseUrl, or empty.
 */
public class Notification implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("notice_no")
    @Expose
    private String noticeNo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("dateofpublish")
    @Expose
    private String dateofpublish;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("pdf_file")
    @Expose
    private String pdfFile;

    /**
     * Lets Gson build the object through its no-argument constructor before it sets the fields.
     */
    public Notification() {
    }

    /**
     * Parcel strings carry no names, only their position. Swapping two reads here, or two writes
     * below, silently mixes up fields such as title and description.
     */
    protected Notification(Parcel in) {
        id = in.readString();
        noticeNo = in.readString();
        title = in.readString();
        description = in.readString();
        dateofpublish = in.readString();
        time = in.readString();
        pdfFile = in.readString();
    }

    /**
     * Required by Parcelable. Android uses it to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNoticeNo() {
        return noticeNo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDateofpublish() {
        return dateofpublish;
    }

    public String getTime() {
        return time;
    }

    public String getPdfFile() {
        return pdfFile;
    }

    @Override
    public int describeContents() {
        // Zero, because only strings are written and no file descriptors.
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor. Nested objects are not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(noticeNo);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(dateofpublish);
        dest.writeString(time);
        // This is written last, so it must stay the last field read in the Parcel constructor.
        dest.writeString(pdfFile);
    }
}
