/*
 * Declares one no-argument callback method, onCalendarFetch, returning nothing.
 */
package com.nordevo.mkjainclasses.listener;

public interface FetchCalenderCallListener {
    void onCalendarFetch();
}
