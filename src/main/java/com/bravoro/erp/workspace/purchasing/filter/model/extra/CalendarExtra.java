/*
 * Holds the date type handed to the calendar screen; it is set once in the constructor and read
 * back through its getter.
 */
package com.bravoro.erp.workspace.purchasing.filter.model.extra;

import com.bravoro.erp.base.BaseExtra;

/**
 * Describe  : 跳转日历界面 Extra 参数
 */

public class CalendarExtra extends BaseExtra {

    public int dateType;

    public CalendarExtra(int dateType) {
        this.dateType = dateType;
    }

    public int getDateType() {
        return dateType;
    }
}
