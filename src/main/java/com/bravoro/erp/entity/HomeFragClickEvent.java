package com.bravoro.erp.entity;

/**
 * Posted when a home card is tapped. type is the card's Type: "1" reminder, "2" salesman, "3"
 * department.
 */
public class HomeFragClickEvent {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
