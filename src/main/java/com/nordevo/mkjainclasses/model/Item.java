/*
 * ActiveAndroid model for the "Items" table, where each row pairs an event_id with a
 * calender_event_id, both stored as text. The two-argument constructor fills both columns. The
 * no-argument one leaves them null and is the form ActiveAndroid needs to build rows it loads.
 */
package com.nordevo.mkjainclasses.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Items")
public class Item extends Model {
    public Item(String event_id, String calender_event_id) {
        this.event_id = event_id;
        this.calender_event_id = calender_event_id;
    }

    public Item() {
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getCalender_event_id() {
        return calender_event_id;
    }

    public void setCalender_event_id(String calender_event_id) {
        this.calender_event_id = calender_event_id;
    }

    @Column(name = "event_id")
    public String event_id;
    @Column(name = "calender_event_id")
    public String calender_event_id;


}
