package com.bravoro.erp.entity;

/**
 * A tap on a memo of the list: type "1" deletes, "2" opens; params is the memo's SysNo.
 */
public class ReminderClickEvent {

    private int params;
    private int position;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
