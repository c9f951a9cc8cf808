/*
 * Represents one class entry from the complaint-type reply, with its name, roman label, flag and
 * the class-section mappings nested under it.
 */
package com.nordevo.mkjainclasses.model.complainType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterClasses {
    /**
     * flag is a plain int with no meaning fixed here, and it reads as 0 when absent.
     */
    @SerializedName(value = "flag")
    @Expose
    private int flag;
    /**
     * roman is free text kept exactly as sent.
     */
    @SerializedName(value = "roman")
    @Expose
    private String roman;
    @SerializedName(value = "class_name")
    @Expose
    private String className;
    @SerializedName(value = "id")
    @Expose
    private int id;
    /**
     * The mappings list uses the fetchclasssection ClassSectionMappings, written fully qualified
     * because this package declares its own class of the same name, and the two are different
     * types.
     */
    @SerializedName(value = "class_section_mappings")
    @Expose
    private List<com.nordevo.mkjainclasses.model.fetchclasssection.ClassSectionMappings> classSectionMappings;

    public List<com.nordevo.mkjainclasses.model.fetchclasssection.ClassSectionMappings> getClassSectionMappings() {
        return classSectionMappings;
    }

    public void setClassSectionMappings(List<com.nordevo.mkjainclasses.model.fetchclasssection.ClassSectionMappings> classSectionMappings) {
        this.classSectionMappings = classSectionMappings;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getRoman() {
        return roman;
    }

    public void setRoman(String roman) {
        this.roman = roman;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
