package com.bravoro.erp.entity;

/**
 * One message of a category list. Url is the page the detail screen shows; SysNo names the
 * message when it is marked read.
 */
public class MsgCustomerBean {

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
