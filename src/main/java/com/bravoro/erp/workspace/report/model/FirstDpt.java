/*
 * Describes a top-level department as an item for a picker wheel from the pickerview library,
 * showing DepartmentName as its text and carrying its child departments as SecondDpt entries in
 * Nodes. The remaining numbers are stored and returned unchanged.
 */
package com.bravoro.erp.workspace.report.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class FirstDpt implements IPickerViewData {
    private long DepartmentId;
    private String DepartmentName;
    private int DeptLevel;
    private int ParentSysNo;
    private int Status;
    private int SysNo;

    /**
     * Child departments of this entry. The list reference passed to setNodes is stored and
     * returned as is, and it stays null until set.
     */
    private List<SecondDpt> Nodes;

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

    public int getDeptLevel() {
        return DeptLevel;
    }

    public void setDeptLevel(int DeptLevel) {
        this.DeptLevel = DeptLevel;
    }

    public int getParentSysNo() {
        return ParentSysNo;
    }

    public void setParentSysNo(int ParentSysNo) {
        this.ParentSysNo = ParentSysNo;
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

    public List<SecondDpt> getNodes() {
        return Nodes;
    }

    public void setNodes(List<SecondDpt> Nodes) {
        this.Nodes = Nodes;
    }

    /**
     * The picker displays the department name, so an entry whose name was never set yields null
     * text.
     */
    @Override
    public String getPickerViewText() {
        return DepartmentName;
    }
}
