package com.bravoro.erp.entity;

/**
 * Posted by a reminder row: type "1" deletes, "2" opens. params is the reminder's SysNo and
 * position its row.
 */
public class ReminderClickEvent {

    private String type;
    private int params;
    private int position;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getParams() {
        return params;
    }

    public void setParams(int params) {
        this.params = params;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
