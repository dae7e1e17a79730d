package com.bravoro.erp.entity;

/**
 * The date picked in DateSelectActivity, as "yyyy-MM-dd".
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
