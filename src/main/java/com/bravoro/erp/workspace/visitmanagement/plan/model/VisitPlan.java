/*
 * Groups the ItemVisitPlan entries for one day together with its Day, Count and Range values. A
 * list of these is the data that PlanVisitFragment receives and hands to its adapter.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitPlan {
    private String Day;
    private int Count;
    private String Range;

    /**
     * The JSON key "Data" differs from the field name, so this annotation is what lets Gson fill
     * the list. Without it the list would stay null.
     */
    @SerializedName("Data")
    private List<ItemVisitPlan> itemVisitPlanList;

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public List<ItemVisitPlan> getItemVisitPlanList() {
        return itemVisitPlanList;
    }

    public void setItemVisitPlanList(List<ItemVisitPlan> itemVisitPlanList) {
        this.itemVisitPlanList = itemVisitPlanList;
    }
}
