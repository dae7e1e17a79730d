/*
 * Parameter holder extending BaseExtra that carries a stock number and a vendor number, plus a
 * request type. Both numbers are set in the constructor; only the vendor number and the request
 * type can be changed later, and toString prints all three fields.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model.extra;

import com.bravoro.erp.base.BaseExtra;

public class StockExtra extends BaseExtra {

    // 仓库ID
    private String stockSysNo;
    // 供应商编号
    private String vendorSysNo;
    /**
     * Not set by the constructor, so it stays 0 until setRequestType is called.
     */
    private int requestType;


    /**
     * Neither value is checked, so a null argument is stored and later printed as "null" by
     * toString.
     */
    public StockExtra(String stockSysNo, String vendorSysNo) {
        this.stockSysNo = stockSysNo;
        this.vendorSysNo = vendorSysNo;
    }

    public String getStockSysNo() {
        return stockSysNo;
    }

    public String getVendorSysNo() {
        return vendorSysNo;
    }

    public void setVendorSysNo(String vendorSysNo) {
        this.vendorSysNo = vendorSysNo;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public String toString() {
        return "StockExtra{" +
                "stockSysNo='" + stockSysNo + '\'' +
                ", vendorSysNo='" + vendorSysNo + '\'' +
                ", requestType=" + requestType +
                '}';
    }
}
