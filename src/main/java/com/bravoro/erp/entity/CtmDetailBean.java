/*
 * Holds one detail payload: a time string, a single totals row and a list of per-entry rows, both
 * using the nested item type. It only stores and returns what it is given; nothing is parsed,
 * checked or defaulted, so every field is null until set.
 */
package com.bravoro.erp.entity;

import java.util.List;

public class CtmDetailBean
{
    private String time;

    private CtmDetailItemBean totaldata;

    /**
     * Stored and returned by reference, so changes to the list are seen by every holder.
     */
    private List<CtmDetailItemBean> repdata;

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public List<CtmDetailItemBean> getRepdata()
    {
        return repdata;
    }

    public void setRepdata(List<CtmDetailItemBean> repdata)
    {
        this.repdata = repdata;
    }

    public CtmDetailItemBean getTotaldata()
    {
        return totaldata;
    }

    public void setTotaldata(CtmDetailItemBean totaldata)
    {
        this.totaldata = totaldata;
    }

    /**
     * One row of detail figures. Each value, including price and quantity, is kept as a String
     * with its unit in a separate String field, so callers do any numeric parsing themselves.
     */
    public static class CtmDetailItemBean
    {

        private String Name;
        private String UnitPrice;
        private String OrderQty;
        private String OrderQty_Unit;
        private String UnitPrice_Unit;

        public String getName()
        {
            return Name;
        }

        public void setName(String name)
        {
            Name = name;
        }

        public String getUnitPrice()
        {
            return UnitPrice;
        }

        public void setUnitPrice(String unitPrice)
        {
            UnitPrice = unitPrice;
        }

        public String getOrderQty()
        {
            return OrderQty;
        }

        public void setOrderQty(String orderQty)
        {
            OrderQty = orderQty;
        }

        public String getOrderQty_Unit()
        {
            return OrderQty_Unit;
        }

        public void setOrderQty_Unit(String orderQty_Unit)
        {
            OrderQty_Unit = orderQty_Unit;
        }

        public String getUnitPrice_Unit()
        {
            return UnitPrice_Unit;
        }

        public void setUnitPrice_Unit(String unitPrice_Unit)
        {
            UnitPrice_Unit = unitPrice_Unit;
        }
    }

}
