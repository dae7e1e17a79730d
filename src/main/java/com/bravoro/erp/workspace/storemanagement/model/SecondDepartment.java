/*
 * Middle level of the department tree. Each second-level department carries its id, its name and
 * the third-level departments under it. getPickerViewText returns the department name that the
 * picker's second column shows.
 */
package com.bravoro.erp.workspace.storemanagement.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.List;

/**
 * Second level of the department tree shown in the picker's second column.
 */
public class SecondDepartment implements IPickerViewData {
    private int SysNo;
    private String DepartmentName;
    private List<ThirdDepartment> Department3;

    public int getSysNo() {
        return SysNo;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public List<ThirdDepartment> getDepartment3() {
        return Department3;
    }

    @Override
    public String getPickerViewText() {
        return getDepartmentName();
    }
}
