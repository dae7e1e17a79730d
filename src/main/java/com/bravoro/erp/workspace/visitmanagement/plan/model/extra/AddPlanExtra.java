/*
 * Extra passed to AddPlanActivity when a visit is opened, carrying the plan's SysNo and store
 * name. PlanVisitFragment sets isSave from its date comparison before starting the activity.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model.extra;

import com.bravoro.erp.base.BaseExtra;

public class AddPlanExtra extends BaseExtra {
    private int sysNo;
    private String storeName;
    private boolean isSave;   //是否进行增删改

    /**
     * isSave is not set here and stays false until setSave is called.
     */
    public AddPlanExtra(int sysNo, String storeName) {
        this.sysNo = sysNo;
        this.storeName = storeName;
    }

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }
}
