/*
 * Holds one performance payload: a time string, a single totals row and a list of per-entry rows,
 * all built from the nested item type. It only stores what it is given, with no parsing, checks or
 * defaults, so each field is null until set.
 */
package com.bravoro.erp.entity;

import java.util.List;

public class CtmPerformanceBean {

    private String time;

    private CtmPerformanceItemBean totaldata;

    /**
     * Kept by reference: the setter stores the caller's list and the getter returns it unchanged.
     */
    private List<CtmPerformanceItemBean> repdata;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<CtmPerformanceItemBean> getRepdata() {
        return repdata;
    }

    public void setRepdata(List<CtmPerformanceItemBean> repdata) {
        this.repdata = repdata;
    }

    public CtmPerformanceItemBean getTotaldata() {
        return totaldata;
    }

    public void setTotaldata(CtmPerformanceItemBean totaldata) {
        this.totaldata = totaldata;
    }

    /**
     * One row of performance figures plus contact details. Every value is a String, numbers
     * included, so sums or comparisons need parsing by the caller.
     */
    public static class CtmPerformanceItemBean
    {
        private String name;
        private String contact;
        private String contactphone;
        /**
         * The order amount and box count each have an average field and a unit field beside them;
         * none is derived from another here.
         */
        private String orderamt;
        private String boxqty;
        private String orderamt_avg;
        private String boxqty_avg;
        /**
         * These two ids match the fields of CtmPerformanceClickEvent by name, but nothing in this
         * class fills or reads that event.
         */
        private String salesmansysno;
        private String customeraddresssysno;
        /**
         * Units are plain strings stored apart from their values, so a value and its unit can be
         * set independently.
         */
        private String orderamt_unit;
        private String boxqty_unit;

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getContact()
        {
            return contact;
        }

        public void setContact(String contact)
        {
            this.contact = contact;
        }

        public String getContactphone()
        {
            return contactphone;
        }

        public void setContactphone(String contactphone)
        {
            this.contactphone = contactphone;
        }

        public String getOrderamt()
        {
            return orderamt;
        }

        public void setOrderamt(String orderamt)
        {
            this.orderamt = orderamt;
        }

        public String getBoxqty()
        {
            return boxqty;
        }

        public void setBoxqty(String boxqty)
        {
            this.boxqty = boxqty;
        }

        public String getOrderamt_avg()
        {
            return orderamt_avg;
        }

        public void setOrderamt_avg(String orderamt_avg)
        {
            this.orderamt_avg = orderamt_avg;
        }

        public String getBoxqty_avg()
        {
            return boxqty_avg;
        }

        public void setBoxqty_avg(String boxqty_avg)
        {
            this.boxqty_avg = boxqty_avg;
        }

        public String getSalesmansysno() {
            return salesmansysno;
        }

        public void setSalesmansysno(String salesmansysno) {
            this.salesmansysno = salesmansysno;
        }

        public String getCustomeraddresssysno() {
            return customeraddresssysno;
        }

        public void setCustomeraddresssysno(String customeraddresssysno) {
            this.customeraddresssysno = customeraddresssysno;
        }

        public String getOrderamt_unit() {
            return orderamt_unit;
        }

        public void setOrderamt_unit(String orderamt_unit) {
            this.orderamt_unit = orderamt_unit;
        }

        public String getBoxqty_unit() {
            return boxqty_unit;
        }

        public void setBoxqty_unit(String boxqty_unit) {
            this.boxqty_unit = boxqty_unit;
        }
    }
}
