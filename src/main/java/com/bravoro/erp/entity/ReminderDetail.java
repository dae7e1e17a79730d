/*
 * Describes one reminder: its number, text content, a delete flag, an event identifier, reminder
 * and update times kept as text, and a list of attached item records. Fields begin with capitals,
 * but the accessors follow the usual getX/setX pattern.
 */
package com.bravoro.erp.entity;

import java.util.List;

public class ReminderDetail {

    private int SysNo;
    private String Content;
    /**
     * An int here, while ReminderDetailItem keeps its IsDelete as a String, so code comparing the
     * two flags must convert one of them.
     */
    private int IsDelete;
    private String EventIdentifier;
    /**
     * Kept as an unparsed string, like UpdateTime; any ordering by time needs parsing first.
     */
    private String ReminderTime;
    private String UpdateTime;

    /**
     * Null until set; a reminder with no attachments may therefore have a null list rather than an
     * empty one.
     */
    private List<ReminderDetailItem> Items;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public String getEventIdentifier() {
        return EventIdentifier;
    }

    public void setEventIdentifier(String eventIdentifier) {
        EventIdentifier = eventIdentifier;
    }

    public String getReminderTime() {
        return ReminderTime;
    }

    public void setReminderTime(String reminderTime) {
        ReminderTime = reminderTime;
    }


    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public List<ReminderDetailItem> getItems() {
        return Items;
    }

    public void setItems(List<ReminderDetailItem> items) {
        Items = items;
    }
}
