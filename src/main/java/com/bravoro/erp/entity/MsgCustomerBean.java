package com.bravoro.erp.entity;

/**
 * One message of a category; Url is the page that shows it.
 */
public class MsgCustomerBean {

    /**
     * 0 unread
     */
    /**
     * Names the message when it is marked read.
     */
    private int SysNo;
    private int IsRead;
    private String Title;
    private String Content;
    private String Datetime;
    private String Url;

    public int getSysNo() {
        return SysNo;
    }

    public int getIsRead() {
        return IsRead;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getDatetime() {
        return Datetime;
    }

    public String getUrl() {
        return Url;
    }
}
