package com.bravoro.erp.workspace.poform.report.model.event;

/**
 * The day picked in ReportDateActivity, as "yyyy-MM-dd".
 */
public class ReportDateEvent {
    private String time;

    public ReportDateEvent(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
