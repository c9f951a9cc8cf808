/*
 * Pairs a student id with an attendance mark and a position, all set through the constructor, with
 * no serialization names declared.
 */
package com.nordevo.mkjainclasses.model.attendance;

public class StudentAttendance {
    int studentId;
    String attendanceMARK;
    /**
     * position is stored as given, and nothing here checks it against a list size or range.
     */
    int position;

    public StudentAttendance(int studentId, String attendanceMARK,  int position) {
        this.studentId = studentId;
        this.attendanceMARK = attendanceMARK;
        this.position = position;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getAttendanceMARK() {
        return attendanceMARK;
    }

    public void setAttendanceMARK(String attendanceMARK) {
        this.attendanceMARK = attendanceMARK;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
