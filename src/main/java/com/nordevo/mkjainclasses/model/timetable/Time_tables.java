/*
 * Models one timetable slot decoded from JSON and lets it pass between Android components as a
 * Parcelable. Gson fills every field by its @SerializedName key, including four nested objects for
 * the registration, class, section and subject. writeToParcel and the Parcel constructor copy only
 * the thirteen scalar fields, in one fixed order. A copy rebuilt through CREATOR therefore keeps
 * the ids, times and names but has null for the four nested objects.
 */
package com.nordevo.mkjainclasses.model.timetable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordevo.mkjainclasses.model.fetchclasssection.MasterSubject;
import com.nordevo.mkjainclasses.model.login.MasterClass;
import com.nordevo.mkjainclasses.model.login.MasterSection;
import com.nordevo.mkjainclasses.model.login.Registrations;

public class Time_tables implements Parcelable {

    /**
     * The four nested objects below are filled only by Gson and are never written to or read from
     * a parcel.
     */
    @SerializedName("registration")
    @Expose
    private Registrations registration;
    @SerializedName("master_class")
    @Expose
    private MasterClass master_class;
    @SerializedName("master_section")
    @Expose
    private MasterSection master_section;
    /**
     * This is the fetchclasssection MasterSubject, a different type from the one the syllabus
     * model uses.
     */
    @SerializedName("master_subject")
    @Expose
    private MasterSubject master_subject;
    /**
     * Kept as an int flag rather than a boolean; it is carried through parceling as an int.
     */
    @SerializedName("is_deleted")
    @Expose
    private int is_deleted;
    @SerializedName("created_on")
    @Expose
    private String created_on;
    /**
     * Slot length in minutes as received; it is not computed from start_time and end_time here.
     */
    @SerializedName("number_of_minute")
    @Expose
    private int number_of_minute;
    /**
     * Start and end times stay raw strings, so any parsing, formatting or ordering is left to
     * callers.
     */
    @SerializedName("end_time")
    @Expose
    private String end_time;
    @SerializedName("start_time")
    @Expose
    private String start_time;
    @SerializedName("week_name")
    @Expose
    private String week_name;
    @SerializedName("registration_id")
    @Expose
    private int registration_id;
    @SerializedName("teacher_name")
    @Expose
    private String teacher_name;
    @SerializedName("master_subject_id")
    @Expose
    private int master_subject_id;
    @SerializedName("master_section_id")
    @Expose
    private int master_section_id;
    @SerializedName("master_class_id")
    @Expose
    private int master_class_id;
    @SerializedName("master_role_id")
    @Expose
    private int master_role_id;
    @SerializedName("id")
    @Expose
    private int id;


    /**
     * Android needs this public static CREATOR field to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<Time_tables> CREATOR = new Creator<Time_tables>() {
        @Override
        public Time_tables createFromParcel(Parcel in) {
            return new Time_tables(in);
        }

        @Override
        public Time_tables[] newArray(int size) {
            return new Time_tables[size];
        }
    };

    public Registrations getRegistration() {
        return registration;
    }

    public void setRegistration(Registrations registration) {
        this.registration = registration;
    }

    public MasterClass getMaster_class() {
        return master_class;
    }

    public void setMaster_class(MasterClass master_class) {
        this.master_class = master_class;
    }

    public MasterSection getMaster_section() {
        return master_section;
    }

    public void setMaster_section(MasterSection master_section) {
        this.master_section = master_section;
    }

    public MasterSubject getMaster_subject() {
        return master_subject;
    }

    public void setMaster_subject(MasterSubject master_subject) {
        this.master_subject = master_subject;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getCreated_on() {
        return created_on;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public int getNumber_of_minute() {
        return number_of_minute;
    }

    public void setNumber_of_minute(int number_of_minute) {
        this.number_of_minute = number_of_minute;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getWeek_name() {
        return week_name;
    }

    public void setWeek_name(String week_name) {
        this.week_name = week_name;
    }

    public int getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(int registration_id) {
        this.registration_id = registration_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getMaster_subject_id() {
        return master_subject_id;
    }

    public void setMaster_subject_id(int master_subject_id) {
        this.master_subject_id = master_subject_id;
    }

    public int getMaster_section_id() {
        return master_section_id;
    }

    public void setMaster_section_id(int master_section_id) {
        this.master_section_id = master_section_id;
    }

    public int getMaster_class_id() {
        return master_class_id;
    }

    public void setMaster_class_id(int master_class_id) {
        this.master_class_id = master_class_id;
    }

    public int getMaster_role_id() {
        return master_role_id;
    }

    public void setMaster_role_id(int master_role_id) {
        this.master_role_id = master_role_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Reads values back in exactly the order writeToParcel wrote them: five strings interleaved
     * with eight ints. Reordering either side, or adding a field to only one side, shifts every
     * later read onto the wrong value. The nested objects are not read, so they stay null.
     */
    protected Time_tables(Parcel in) {
        is_deleted = in.readInt();
        // readString gives back null where a null string was written, so strings absent from the
        // JSON survive the round trip as null.
        created_on = in.readString();
        number_of_minute = in.readInt();
        end_time = in.readString();
        start_time = in.readString();
        week_name = in.readString();
        registration_id = in.readInt();
        teacher_name = in.readString();
        master_subject_id = in.readInt();
        master_section_id = in.readInt();
        master_class_id = in.readInt();
        master_role_id = in.readInt();
        id = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_deleted);
        dest.writeString(created_on);
        dest.writeInt(number_of_minute);
        dest.writeString(end_time);
        dest.writeString(start_time);
        dest.writeString(week_name);
        dest.writeInt(registration_id);
        dest.writeString(teacher_name);
        dest.writeInt(master_subject_id);
        dest.writeInt(master_section_id);
        dest.writeInt(master_class_id);
        dest.writeInt(master_role_id);
        dest.writeInt(id);
    }
}
