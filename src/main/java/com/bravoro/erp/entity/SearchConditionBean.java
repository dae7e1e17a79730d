/*
 * Holds the choices for a search form: a department tree, customer types and customer managers.
 * DeptBean implements IPickerViewData from the pickerview library, so a picker can show
 * departments directly, using the department name as each entry's text. The two key/value types
 * have the same fields but are separate classes, so one cannot be passed where the other is
 * expected.
 */
package com.bravoro.erp.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class SearchConditionBean {
    /**
     * Top-level departments; children are reached through each DeptBean's own Nodes list.
     */
    private List<DeptBean> Depts;
    private List<CustomerTypeBean> CustomerTypes;
    private List<CustomerManagersBean> CustomerManagers;

    public List<DeptBean> getDepts() {
        return Depts;
    }

    public void setDepts(List<DeptBean> depts) {
        Depts = depts;
    }

    public List<CustomerTypeBean> getCustomerTypes() {
        return CustomerTypes;
    }

    public void setCustomerTypes(List<CustomerTypeBean> customerTypes) {
        CustomerTypes = customerTypes;
    }

    public List<CustomerManagersBean> getCustomerManagers() {
        return CustomerManagers;
    }

    public void setCustomerManagers(List<CustomerManagersBean> customerManagers) {
        CustomerManagers = customerManagers;
    }


    /**
     * A tree node: Nodes holds child departments and ParentSysNo holds the parent's number, but
     * nothing here keeps the two links consistent.
     */
    public static class DeptBean implements IPickerViewData{

        private int SysNo;
        private int ParentSysNo;
        private String DepartmentName;
        /**
         * May be null for a leaf, so any walk down the tree should check before iterating.
         */
        private List<DeptBean> Nodes;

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

        public List<DeptBean> getNodes() {
            return Nodes;
        }

        public void setNodes(List<DeptBean> nodes) {
            Nodes = nodes;
        }

        /**
         * The picker shows the department name, so a null name gives a null entry text.
         */
        @Override
        public String getPickerViewText() {
            return DepartmentName;
        }
    }

    /**
     * Shares its name with the Nodes field in DeptBean and only wraps the same kind of list of
     * DeptBean children.
     */
    public static class Nodes {
        private List<DeptBean> Nodes;

        public List<DeptBean> getNodes() {
            return Nodes;
        }

        public void setNodes(List<DeptBean> nodes) {
            Nodes = nodes;
        }
    }

    public static class CustomerTypeBean {

        private String Key;
        private String Value;
        /**
         * An int selection flag with the same IsSeleted spelling as in SalePriceBean; it stays 0
         * until set.
         */
        private int IsSeleted;

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public int getIsSeleted() {
            return IsSeleted;
        }

        public void setIsSeleted(int isSeleted) {
            IsSeleted = isSeleted;
        }
    }

    /**
     * Same fields and accessors as CustomerTypeBean but a distinct type.
     */
    public static class CustomerManagersBean {

        private String Key;
        private String Value;
        private int IsSeleted;

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public int getIsSeleted() {
            return IsSeleted;
        }

        public void setIsSeleted(int isSeleted) {
            IsSeleted = isSeleted;
        }
    }
}
