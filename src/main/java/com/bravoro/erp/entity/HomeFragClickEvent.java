package com.bravoro.erp.entity;

/**
 * A tap on one block of the home page; the type names the block.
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
