/*
 * Passes a department number as text and, unlike the other events here, does not extend BaseEvent
 * and has no success flag.
 */
package com.bravoro.erp.entity;

public class SalePerformanceFilterEvent {
    public String getDeptSysNo() {
        return DeptSysNo;
    }

    public void setDeptSysNo(String deptSysNo) {
        DeptSysNo = deptSysNo;
    }

    /**
     * A String, while DeptBean.SysNo is an int, so moving a department from that tree into this
     * event needs a conversion.
     */
    private String DeptSysNo;
}
