package com.bravoro.erp.workspace.poform.report.model.extra;

import com.bravoro.erp.base.BaseExtra;

/**
 * The day shown by the report, "yyyy-MM-dd", handed to ReportDateActivity.
 */
public class ReportExtra extends BaseExtra {
    private final String time;

    public ReportExtra(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
