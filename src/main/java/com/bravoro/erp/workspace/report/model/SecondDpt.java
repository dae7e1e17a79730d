/*
 * Describes a second-level department as a picker-wheel item whose text is DepartmentName. It
 * carries the same identifying numbers as FirstDpt plus endID, and it has no child list, so this
 * type holds no further departments below it.
 */
package com.bravoro.erp.workspace.report.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class SecondDpt implements IPickerViewData {
    private long DepartmentId;
    private String DepartmentName;
    private int DeptLevel;
    private int ParentSysNo;
    private int Status;
    private int SysNo;
    /**
     * Stored and returned unchanged; nothing in this class reads it.
     */
    private int endID;

    public long getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(long DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getParentSysNo() {
        return ParentSysNo;
    }

    public void setParentSysNo(int ParentSysNo) {
        this.ParentSysNo = ParentSysNo;
    }

    public int getDeptLevel() {
        return DeptLevel;
    }

    public void setDeptLevel(int DeptLevel) {
        this.DeptLevel = DeptLevel;
    }

    public int getEndID() {
        return endID;
    }

    public void setEndID(int endID) {
        this.endID = endID;
    }

    /**
     * Returns DepartmentName directly, so an unnamed entry gives the picker null text.
     */
    @Override
    public String getPickerViewText() {
        return DepartmentName;
    }
}
