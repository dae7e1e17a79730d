package com.bravoro.erp.workspace.purchasing.filter.calendar;

/**
 * 日历选择结果: resId 为 CalendarExtra 的 dateType (0 开始日期, 1 结束日期), date 为 yyyy-MM-dd
 */
public class CalendarEvent {
    private int resId;
    private String date;

    public CalendarEvent(int resId, String date) {
        this.resId = resId;
        this.date = date;
    }

    public int getResId() {
        return resId;
    }

    public String getDate() {
        return date;
    }
}
