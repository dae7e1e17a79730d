/*
 * Holds one person's visit-execution figures as display strings and converts them into a
 * sixteen-cell row for the linkage table through getTextList. Setters store each value, and
 * getTextList reads all sixteen String fields back in declaration order. Unlike the other report
 * rows, Rtype is stored here but never changes the cells, so no column is replaced by "-".
 */
package com.bravoro.erp.workspace.report.model;

import com.bravoro.linkagetable.model.IRowItemData;

import java.util.ArrayList;
import java.util.List;

public class VisitExecutionData implements IRowItemData {
    private String Name;
    /**
     * Reached only through getVisitTaget and setVisitTaget, so code that looks the value up by
     * accessor name must use that spelling.
     */
    private String VisitTarget;
    private String VisitPlan;
    private String VisitPlanRate;
    private String ActualVisit;
    private String ActualVisitRate;
    private String StartTime;
    private String EndTime;
    private String VisitTime;
    private String VisitDayTime;
    private String VisitDayNum;
    private String AvgVisitTime;
    private String UnitPrice;
    private String OrderNum;
    private String OrderAmount;
    private String CustomerRate;

    /**
     * Kept for callers through getRtype and setRtype; getTextList does not read it.
     */
    private int Rtype;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getVisitTaget() {
        return VisitTarget;
    }

    public void setVisitTaget(String visitTaget) {
        VisitTarget = visitTaget;
    }

    public String getVisitPlan() {
        return VisitPlan;
    }

    public void setVisitPlan(String visitPlan) {
        VisitPlan = visitPlan;
    }

    public String getVisitPlanRate() {
        return VisitPlanRate;
    }

    public void setVisitPlanRate(String visitPlanRate) {
        VisitPlanRate = visitPlanRate;
    }

    public String getActualVisit() {
        return ActualVisit;
    }

    public void setActualVisit(String actualVisit) {
        ActualVisit = actualVisit;
    }

    public String getActualVisitRate() {
        return ActualVisitRate;
    }

    public void setActualVisitRate(String actualVisitRate) {
        ActualVisitRate = actualVisitRate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(String visitTime) {
        VisitTime = visitTime;
    }

    public String getVisitDayTime() {
        return VisitDayTime;
    }

    public void setVisitDayTime(String visitDayTime) {
        VisitDayTime = visitDayTime;
    }

    public String getVisitDayNum() {
        return VisitDayNum;
    }

    public void setVisitDayNum(String visitDayNum) {
        VisitDayNum = visitDayNum;
    }

    public String getAvgVisitTime() {
        return AvgVisitTime;
    }

    public void setAvgVisitTime(String avgVisitTime) {
        AvgVisitTime = avgVisitTime;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        OrderAmount = orderAmount;
    }

    public String getCustomerRate() {
        return CustomerRate;
    }

    public void setCustomerRate(String customerRate) {
        CustomerRate = customerRate;
    }

    public int getRtype() {
        return Rtype;
    }

    public void setRtype(int rtype) {
        Rtype = rtype;
    }

    /**
     * Builds a new list on each call with one entry per String field in declaration order, from
     * Name at index 0 to CustomerRate at index 15. Null fields are added as null entries, so the
     * list always holds exactly sixteen entries.
     */
    @Override
    public List<String> getTextList() {
        List<String> data = new ArrayList<>();

        data.add(getName());
        data.add(getVisitTaget());
        data.add(getVisitPlan());
        data.add(getVisitPlanRate());
        data.add(getActualVisit());
        data.add(getActualVisitRate());
        // StartTime and EndTime go out as the stored text with no parsing or formatting, so their
        // shape is whatever the setter was given.
        data.add(getStartTime());
        data.add(getEndTime());
        data.add(getVisitTime());
        data.add(getVisitDayTime());
        data.add(getVisitDayNum());
        data.add(getAvgVisitTime());
        // UnitPrice, OrderNum and OrderAmount come after the visit columns here, at indices 12 to
        // 14.
        data.add(getUnitPrice());
        data.add(getOrderNum());
        data.add(getOrderAmount());
        data.add(getCustomerRate());


        return data;
    }
}
