/*
 * Flat holder of eight String values for one home page detail, from its number and amount to its
 * creation time, memo text and sale name. No value is parsed, trimmed or checked, so numbers and
 * times stay raw text and each field is null until set.
 */
package com.bravoro.erp.entity;

public class HomePageDetailBean {
    private String SysNo;
    private String Amount;
    private String Store;
    private String UnitPrice;
    private String NewGuest;
    /**
     * Kept as raw text; no date format is assumed or enforced here.
     */
    private String CreateTime;
    private String MemoContent;
    private String SaleName;

    public String getSysNo() {
        return SysNo;
    }

    public void setSysNo(String sysNo) {
        SysNo = sysNo;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStore() {
        return Store;
    }

    public void setStore(String store) {
        Store = store;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getNewGuest() {
        return NewGuest;
    }

    public void setNewGuest(String newGuest) {
        NewGuest = newGuest;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getMemoContent() {
        return MemoContent;
    }

    public void setMemoContent(String memoContent) {
        MemoContent = memoContent;
    }

    public String getSaleName() {
        return SaleName;
    }

    public void setSaleName(String saleName) {
        SaleName = saleName;
    }
}
