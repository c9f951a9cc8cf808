package com.nordevo.mkjainclasses.listener;

/**
 * Callback for a row's checked state change with two extra values.
 */
public interface OncheckListener {
    //interface pass checked/unchecked, position value to main class
    void onCheckChanged(int studentId, String attendanceCode, int position);
}
