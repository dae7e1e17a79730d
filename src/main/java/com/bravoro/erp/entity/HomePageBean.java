/*
 * One home page entry: a type, an order number and a has-value marker, all Strings, plus a nested
 * HomePageDetailBean; nothing is parsed or defaulted.
 */
package com.bravoro.erp.entity;

public class HomePageBean {
    private String Type;
    private String OrderNum;
    /**
     * Stored as a String, not a boolean, so callers compare its text.
     */
    private String HasValue;
    private HomePageDetailBean Details;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getHasValue() {
        return HasValue;
    }

    public void setHasValue(String hasValue) {
        HasValue = hasValue;
    }

    public HomePageDetailBean getDetails() {
        return Details;
    }

    public void setDetails(HomePageDetailBean details) {
        Details = details;
    }
}
