package com.bravoro.erp.entity;

/**
 * The day (yyyy-MM-dd) picked on DateSelectActivity.
 */
public class DateSelectEvent {

    private String time;

    public DateSelectEvent(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
