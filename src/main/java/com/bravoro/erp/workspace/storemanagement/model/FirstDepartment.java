/*
 * Top level of a three-level department tree. Each first-level department holds its second-level
 * departments, and each of those holds third-level ones. getPickerViewText gives the picker the
 * department name to show in its first column.
 */
package com.bravoro.erp.workspace.storemanagement.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * Top level of the department tree shown in the picker's first column.
 */
public class FirstDepartment implements IPickerViewData {
    private int SysNo;
    private String DepartmentName;
    private List<SecondDepartment> Department2;

    public int getSysNo() {
        return SysNo;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public List<SecondDepartment> getDepartment2() {
        return Department2;
    }

    @Override
    public String getPickerViewText() {
        return getDepartmentName();
    }
}
