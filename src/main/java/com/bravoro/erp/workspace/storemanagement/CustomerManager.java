/*
 * Plain data holder for a customer record's key, user name and business department, with a getter
 * and setter per field and no checks; the int fields read 0 and the strings null until set.
 */
package com.bravoro.erp.workspace.storemanagement;

public class CustomerManager {
    private int SysNo; //客户主键
    private String UserNamme; // 用户名称
    private int DeptSysNo;//业务部门Sysno
    private String DepartmentName; //业务部门名称

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getUserNamme() {
        return UserNamme;
    }

    public void setUserNamme(String userNamme) {
        UserNamme = userNamme;
    }

    public int getDeptSysNo() {
        return DeptSysNo;
    }

    public void setDeptSysNo(int deptSysNo) {
        DeptSysNo = deptSysNo;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }
}
