/*
 * Gson model for an achievement record that also holds a list of achievement rows and can travel
 * between screens as a Parcelable. Gson fills the fields from keys such as achivement_rank and
 * student_id. The Parcel round trip goes through writeToParcel and the Parcel constructor, which
 * must handle the fields in the same order and with the same types.
 */
package com.nordevo.mkjainclasses.model.achievement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Year implements Parcelable {
    @SerializedName("achievement_rows")
    @Expose
    private List<AchievementRows> achievementRows;

    /**
     * Reads the nine scalar fields in exactly the order writeToParcel writes them: three ints,
     * three strings, an int, a string, an int. Adding or reordering a field means changing both
     * methods alike, or later reads pick up the wrong values.
     */
    protected Year(Parcel in) {
        isDeleted = in.readInt();
        editedBy = in.readInt();
        createdBy = in.readInt();
        createdOn = in.readString();
        achivementRank = in.readString();
        achivement = in.readString();
        studentId = in.readInt();
        achivementYear = in.readString();
        id = in.readInt();
    }

    /**
     * Android uses this to rebuild Year objects, single or in arrays, from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<Year> CREATOR = new Creator<Year>() {
        @Override
        public Year createFromParcel(Parcel in) {
            return new Year(in);
        }

        @Override
        public Year[] newArray(int size) {
            return new Year[size];
        }
    };

    public List<AchievementRows> getAchievementRows() {
        return achievementRows;
    }

    public void setAchievementRows(List<AchievementRows> achievementRows) {
        this.achievementRows = achievementRows;
    }

    /**
     * Like the other int fields, this is left at 0 when its key is absent from the JSON.
     */
    @SerializedName("is_deleted")
    @Expose
    private int isDeleted;
    @SerializedName("edited_by")
    @Expose
    private int editedBy;
    @SerializedName("created_by")
    @Expose
    private int createdBy;
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("achivement_rank")
    @Expose
    private String achivementRank;
    @SerializedName("achivement")
    @Expose
    private String achivement;
    @SerializedName("student_id")
    @Expose
    private int studentId;
    @SerializedName("achivement_year")
    @Expose
    private String achivementYear;
    @SerializedName("id")
    @Expose
    private int id;

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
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

    public String getAchivementRank() {
        return achivementRank;
    }

    public void setAchivementRank(String achivementRank) {
        this.achivementRank = achivementRank;
    }

    public String getAchivement() {
        return achivement;
    }

    public void setAchivement(String achivement) {
        this.achivement = achivement;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getAchivementYear() {
        return achivementYear;
    }

    public void setAchivementYear(String achivementYear) {
        this.achivementYear = achivementYear;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The write order here is the contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isDeleted);
        dest.writeInt(editedBy);
        dest.writeInt(createdBy);
        dest.writeString(createdOn);
        dest.writeString(achivementRank);
        dest.writeString(achivement);
        dest.writeInt(studentId);
        dest.writeString(achivementYear);
        dest.writeInt(id);
    }
}
