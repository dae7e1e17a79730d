/*
 * Fixed buckets for a store's SKU count, each pairing a numeric id with a display label, plus a
 * lookup from id back to bucket.
 */
package com.bravoro.erp.workspace.storemanagement.model;

public enum StoreSkuNumber {
    NULL(0, ""),
    UNDER_20(1, "20个以下"),
    UNDER_30(2, "20至30个"),
    UNDER_50(3, "30至50个"),
    UNDER_100(4, "50至100个"),
    OVER_100(5, "100个以上");

    private int id;
    private String name;

    StoreSkuNumber(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Scans values() in order and returns the first id match; an unmatched id falls back to
     * UNDER_20, not NULL, so getNumberFromId(0) gives NULL but getNumberFromId(9) gives UNDER_20.
     */
    public static StoreSkuNumber getNumberFromId(int skuId) {
        for (StoreSkuNumber number : values()) {
            if (skuId == number.getID()) {
                return number;
            }
        }
        return UNDER_20;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }
}
