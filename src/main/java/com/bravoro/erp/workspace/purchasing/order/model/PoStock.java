/*
 * Gson-mapped stock record: the SerializedName annotations bind the JSON keys StockSysNo,
 * StockName and StockItems to the fields, and StockItems is parsed into a list of PoSd, all
 * exposed read-only.
 */
package com.bravoro.erp.workspace.purchasing.order.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoStock {
    @SerializedName("StockSysNo")
    private int stockSysNo;
    @SerializedName("StockName")
    private String stockName;
    @SerializedName("StockItems")
    private List<PoSd> sdItems;

    public int getStockSysNo() {
        return stockSysNo;
    }

    public String getStockName() {
        return stockName;
    }

    /**
     * Gson leaves this null when the payload has no StockItems key.
     */
    public List<PoSd> getSdItems() {
        return sdItems;
    }

    @Override
    public String toString() {
        return "PoStock{" +
                "stockSysNo=" + stockSysNo +
                ", stockName='" + stockName + '\'' +
                ", sdItems=" + sdItems +
                '}';
    }
}
