/*
 * Department record with its own number, a parent number, a name and a level, usable as an item in
 * the pickerview library's picker through IPickerViewData. The four fields are plain getter and
 * setter pairs, and getPickerViewText is the only method that does more than pass one field
 * through.
 */
package com.bravoro.erp.workspace.storemanagement.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class ThirdDepartment implements IPickerViewData{

    private int SysNo;
    private int ParentSysNo;
    private String DepartmentName;
    private int DeptLevel;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getParentSysNo() {
        return ParentSysNo;
    }

    public void setParentSysNo(int parentSysNo) {
        ParentSysNo = parentSysNo;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public int getDeptLevel() {
        return DeptLevel;
    }

    public void setDeptLevel(int deptLevel) {
        DeptLevel = deptLevel;
    }

    /**
     * The picker shows this text for each row, so the row label is whatever DepartmentName holds
     * when the picker renders.
     */
    @Override
    public String getPickerViewText() {
        return getDepartmentName();
    }
}
