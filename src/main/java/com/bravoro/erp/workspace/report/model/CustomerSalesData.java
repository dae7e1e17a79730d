/*
 * Holds one customer's sales-report figures as display strings and flattens them into a row of
 * table cells for the linkage table through getTextList. Setters fill the fields one by one, and
 * getTextList then reads them back in a fixed column order that differs from the field order. The
 * int Rtype is the only non-text state. When it is 1, four of the nineteen cells show "-" instead
 * of their stored value, so Rtype must be set before the row is read.
 */
package com.bravoro.erp.workspace.report.model;

import com.bravoro.linkagetable.model.IRowItemData;

import java.util.ArrayList;
import java.util.List;

public class CustomerSalesData implements IRowItemData {
    private String customerid;
    private String Name;
    private String OrderNum;
    private String CommodityNum;
    private String OrderAmount;
    private String UnitPrice;
    private String RejectAmount;
    private String RejectRate;
    private String ARAmount;
    private String receiveamount;
    private String Compensate;
    private String AccumulatedArrears;
    private String OverdueArrears;
    private String VisitRate;
    private String VisitCoverRate;
    private String saletarget;
    private String target_price;
    private String saletargetrate;
    private String pricerate;


    /**
     * Row-type flag that only getTextList reads. It starts at 0, so a row shows every stored value
     * until setRtype(1) is called, and any value other than 1 behaves like 0.
     */
    private int Rtype;

    public String getCustomerid() {
        return customerid;
    }

    /**
     * customerid becomes the first cell of the row.
     */
    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getCommodityNum() {
        return CommodityNum;
    }

    public void setCommodityNum(String commodityNum) {
        CommodityNum = commodityNum;
    }

    public String getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        OrderAmount = orderAmount;
    }

    public String getSaletargetrate() {
        return saletargetrate;
    }

    public void setSaletargetrate(String saletargetrate) {
        this.saletargetrate = saletargetrate;
    }

    public String getTarget_price() {
        return target_price;
    }

    public void setTarget_price(String target_price) {
        this.target_price = target_price;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getPricerate() {
        return pricerate;
    }

    public void setPricerate(String pricerate) {
        this.pricerate = pricerate;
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

    public String getReceiveamount() {
        return receiveamount;
    }

    public void setReceiveamount(String receiveamount) {
        this.receiveamount = receiveamount;
    }

    public String getARAmount() {
        return ARAmount;
    }

    public void setARAmount(String ARAmount) {
        this.ARAmount = ARAmount;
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
     * Builds a new list of exactly nineteen cells on each call, one per String field, so inserting
     * or moving a cell shifts every later column index. Null fields are added as null entries
     * rather than skipped, which keeps the size at nineteen and each value at a fixed index.
     */
    @Override
    public List<String> getTextList() {
        List<String> data = new ArrayList<>();

        data.add(getCustomerid());
        data.add(getName());
        data.add(getOrderNum());
        data.add(getCommodityNum());
        data.add(getOrderAmount());
        // Cell order here is not field order: the value from setSaletargetrate sits at index 5,
        // ahead of target_price at 6, while saletarget itself lands at index 13.
        data.add(getSaletargetrate());
        // For Rtype 1, the target price (index 6), price rate (index 8), sale target (index 13)
        // and visit cover rate (index 18) read "-", but saletargetrate at index 5 is never masked.
        // Example: Rtype 1 with target_price "120" yields "-" at index 6, while Rtype 0 yields
        // "120".
        data.add(getRtype() == 1?"-":getTarget_price());
        data.add(getUnitPrice());
        data.add(getRtype() == 1?"-":getPricerate());
        data.add(getRejectAmount());
        data.add(getRejectRate());
        data.add(getReceiveamount());
        data.add(getARAmount());
        data.add(getRtype() == 1?"-":getSaletarget());
        data.add(getCompensate());
        data.add(getAccumulatedArrears());
        data.add(getOverdueArrears());
        data.add(getVisitRate());
        data.add(getRtype() == 1?"-":getVisitCoverRate());

        return data;
    }
}
