/*
 * Holds one line of the summary sales report as display strings, keyed by a name, and turns it
 * into table cells for the linkage table through getTextList. Setters fill each figure, and
 * getTextList reads twenty of them back in a fixed column order. orgid, personid, personname,
 * Daydescripe and weekid are stored and exposed through accessors but never become cells. The int
 * Rtype decides whether five arrears, target and visit columns show their values or "-".
 */
package com.bravoro.erp.workspace.report.model;

import com.bravoro.linkagetable.model.IRowItemData;

import java.util.ArrayList;
import java.util.List;

public class ReportData implements IRowItemData {
    private String Name;
    private String orgid;
    private String OrderAmount;
    private String OrderNum;
    private String UnitPrice;
    private String OrderStoreNum;
    private String StoreNum;
    private String StoreCoverage;
    private String NewStoreNum;
    private String CommodityNum;
    private String actualoutamount;
    private String RejectAmount;
    private String RejectRate;
    private String ARAmount;
    private String AccumulatedArrears;
    private String OverdueArrears;
    private String Compensate;
    private String CompensateRate;
    private String saletarget;
    private String VisitRate;
    private String VisitCoverRate;

    /**
     * personid and personname sit beside Name, but getTextList never reads them, so they reach
     * callers only through their getters.
     */
    private String personid;
    private String personname;

    /**
     * Daydescripe and weekid likewise stay out of the row, and changing them has no effect on the
     * cells shown.
     */
    private String Daydescripe;
    private String weekid;

    /**
     * Only getTextList reads this. At the default 0, and at any value other than 1, every cell
     * shows its stored value.
     */
    private int Rtype;

    public String getWeekid() {
        return weekid;
    }

    public void setWeekid(String weekid) {
        this.weekid = weekid;
    }

    public String getDaydescripe() {
        return Daydescripe;
    }

    public void setDaydescripe(String daydescripe) {
        Daydescripe = daydescripe;
    }

    public String getPersonid() {
        return personid;
    }

    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        OrderAmount = orderAmount;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getOrderStoreNum() {
        return OrderStoreNum;
    }

    public void setOrderStoreNum(String orderStoreNum) {
        OrderStoreNum = orderStoreNum;
    }

    public String getStoreNum() {
        return StoreNum;
    }

    public void setStoreNum(String storeNum) {
        StoreNum = storeNum;
    }

    public String getStoreCoverage() {
        return StoreCoverage;
    }

    public void setStoreCoverage(String storeCoverage) {
        StoreCoverage = storeCoverage;
    }

    public String getNewStoreNum() {
        return NewStoreNum;
    }

    public void setNewStoreNum(String newStoreNum) {
        NewStoreNum = newStoreNum;
    }

    public String getCommodityNum() {
        return CommodityNum;
    }

    public void setCommodityNum(String commodityNum) {
        CommodityNum = commodityNum;
    }

    public String getActualoutamount() {
        return actualoutamount;
    }

    public void setActualoutamount(String actualoutamount) {
        this.actualoutamount = actualoutamount;
    }

    public String getRejectAmount() {
        return RejectAmount;
    }

    public void setRejectAmount(String rejectAmount) {
        RejectAmount = rejectAmount;
    }

    public String getRejectRate() {
        return RejectRate;
    }

    public void setRejectRate(String rejectRate) {
        RejectRate = rejectRate;
    }

    public String getARAmount() {
        return ARAmount;
    }

    public void setARAmount(String ARAmount) {
        this.ARAmount = ARAmount;
    }

    public String getAccumulatedArrears() {
        return AccumulatedArrears;
    }

    public void setAccumulatedArrears(String accumulatedArrears) {
        AccumulatedArrears = accumulatedArrears;
    }

    public String getOverdueArrears() {
        return OverdueArrears;
    }

    public void setOverdueArrears(String overdueArrears) {
        OverdueArrears = overdueArrears;
    }

    public String getSaletarget() {
        return saletarget;
    }

    public void setSaletarget(String saletarget) {
        this.saletarget = saletarget;
    }

    public String getCompensate() {
        return Compensate;
    }

    public void setCompensate(String compensate) {
        Compensate = compensate;
    }

    public String getCompensateRate() {
        return CompensateRate;
    }

    public void setCompensateRate(String compensateRate) {
        CompensateRate = compensateRate;
    }

    public String getVisitRate() {
        return VisitRate;
    }

    public void setVisitRate(String visitRate) {
        VisitRate = visitRate;
    }

    public String getVisitCoverRate() {
        return VisitCoverRate;
    }

    public void setVisitCoverRate(String visitCoverRate) {
        VisitCoverRate = visitCoverRate;
    }

    public int getRtype() {
        return Rtype;
    }

    public void setRtype(int rtype) {
        Rtype = rtype;
    }

    /**
     * Creates a fresh twenty-entry list on each call with Name first. Null fields stay as null
     * entries, so each value keeps a fixed index, for example OrderAmount at 1, RejectRate at 11
     * and VisitCoverRate at 19.
     */
    @Override
    public List<String> getTextList() {
        List<String> data = new ArrayList<>();

        data.add(getName());
        data.add(getOrderAmount());
        data.add(getOrderNum());
        data.add(getUnitPrice());
        data.add(getOrderStoreNum());
        data.add(getStoreNum());
        data.add(getStoreCoverage());
        data.add(getNewStoreNum());
        data.add(getCommodityNum());
        data.add(getActualoutamount());
        data.add(getRejectAmount());
        data.add(getRejectRate());
        data.add(getARAmount());
        // With Rtype 1, indices 13 to 15 (accumulated arrears, overdue arrears, sale target) and
        // 18 to 19 (visit rate, visit cover rate) become "-". Compensate and CompensateRate at 16
        // and 17 still show their values. Example: Rtype 1 and OverdueArrears "3500" give "-" at
        // index 14.
        data.add(getRtype() == 1?"-":getAccumulatedArrears());
        data.add(getRtype() == 1?"-":getOverdueArrears());
        data.add(getRtype() == 1?"-":getSaletarget());
        data.add(getCompensate());
        data.add(getCompensateRate());
        data.add(getRtype() == 1?"-":getVisitRate());
        data.add(getRtype() == 1?"-":getVisitCoverRate());

        return data;
    }
}
