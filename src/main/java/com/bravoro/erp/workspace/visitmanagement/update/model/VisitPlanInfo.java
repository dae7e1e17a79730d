/*
 * Holds one visit plan as plain fields with getters and setters: an int system number, an address,
 * an int color, a frequency and a list of VisitPlanInfoItem rows. It has no logic of its own, and
 * VisitInfoResponse carries one of these as its data.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model;

import java.util.List;

/**
 * 模块说明：拜访计划类
 */
public class VisitPlanInfo {
    private int SysNo;

    private String Address;

    private int Color;

    /**
     * The list reference is stored and handed back as is, so changes made through getItems show up
     * in this object.
     */
    private List<VisitPlanInfoItem> Items;

    public int getFrequency() {
        return Frequency;
    }

    public void setFrequency(int frequency) {
        Frequency = frequency;
    }

    private int Frequency;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getColor() {
        return Color;
    }

    public void setColor(int color) {
        Color = color;
    }

    public List<VisitPlanInfoItem> getItems() {
        return Items;
    }

    public void setItems(List<VisitPlanInfoItem> items) {
        Items = items;
    }

}
