/*
 * Holds one performance report: a time label, a single totals record and a list of per-row
 * records, all of the same nested item type. Each value, including amounts, prices and averages,
 * is stored as a String, so any arithmetic or sorting needs parsing first. Nothing is computed
 * here; the getters return exactly what the setters last stored, and null until then.
 */
package com.bravoro.erp.entity;

import java.util.List;

public class PerformanceBean {

    /**
     * Kept as text with no format check, so any parsing or comparison of the time is up to the
     * caller.
     */
    private String time;
    /**
     * Same type as the entries in repdata, so one rendering path can handle both the total and
     * each row.
     */
    private PerformanceItemBean totaldata;
    /**
     * May be null or empty; callers iterating it should check for both.
     */
    private List<PerformanceItemBean> repdata;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<PerformanceItemBean> getRepdata() {
        return repdata;
    }

    public void setRepdata(List<PerformanceItemBean> repdata) {
        this.repdata = repdata;
    }

    public PerformanceItemBean getTotaldata() {
        return totaldata;
    }

    public void setTotaldata(PerformanceItemBean totaldata) {
        this.totaldata = totaldata;
    }

    /**
     * Flat record of string fields; numeric-looking values are not validated, so a malformed or
     * null value shows up only when a caller parses it.
     */
    public static class PerformanceItemBean {

        private String pds;
        private String newstore;
        private String salesamt;
        private String unitprice;
        private String name;
        private String orgid;
        /**
         * Stored beside orgid as a separate value; nothing here links or checks the two.
         */
        private String org2id;
        /**
         * Kept separate from amountunit, so price values and amount values can carry different
         * units.
         */
        private String priceunit;
        /**
         * Each _avg field is a separate stored value beside its base field; nothing here derives
         * it from the base value.
         */
        private String salesamt_avg;
        private String unitprice_avg;
        private String pds_avg;
        private String newstore_avg;
        private String amountunit;
        /**
         * A String here, unlike the int SysNo fields in the other records, so comparing it with
         * those needs a conversion.
         */
        private String salesmansysno;


        public String getAmountunit() {
            return amountunit;
        }

        public void setAmountunit(String amountunit) {
            this.amountunit = amountunit;
        }

        public String getPriceunit() {
            return priceunit;
        }

        public void setPriceunit(String priceunit) {
            this.priceunit = priceunit;
        }

        public String getSalesmansysno() {
            return salesmansysno;
        }

        public void setSalesmansysno(String salesmansysno) {
            this.salesmansysno = salesmansysno;
        }

        public String getOrg2id() {
            return org2id;
        }

        public void setOrg2id(String org2id) {
            this.org2id = org2id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getSalesamt() {
            return salesamt;
        }

        public void setSalesamt(String salesamt) {
            this.salesamt = salesamt;
        }

        public String getUnitprice() {
            return unitprice;
        }

        public void setUnitprice(String unitprice) {
            this.unitprice = unitprice;
        }

        public String getPds() {
            return pds;
        }

        public void setPds(String pds) {
            this.pds = pds;
        }

        public String getNewstore() {
            return newstore;
        }

        public void setNewstore(String newstore) {
            this.newstore = newstore;
        }

        public String getSalesamt_avg() {
            return salesamt_avg;
        }

        public void setSalesamt_avg(String salesamt_avg) {
            this.salesamt_avg = salesamt_avg;
        }

        public String getUnitprice_avg() {
            return unitprice_avg;
        }

        public void setUnitprice_avg(String unitprice_avg) {
            this.unitprice_avg = unitprice_avg;
        }

        public String getPds_avg() {
            return pds_avg;
        }

        public void setPds_avg(String pds_avg) {
            this.pds_avg = pds_avg;
        }

        public String getNewstore_avg() {
            return newstore_avg;
        }

        public void setNewstore_avg(String newstore_avg) {
            this.newstore_avg = newstore_avg;
        }
    }
}
