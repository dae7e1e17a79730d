/*
 * Maps the business area ids 1 to 4 to their display labels, with NULL (id 0, empty label) as the
 * fallback. getAreaFromId scans values() in declaration order, so 2 yields UNDER_50, while 7
 * matches nothing and yields NULL.
 */
package com.bravoro.erp.workspace.storemanagement.model;

/**
 * 门店营业面积
 */
public enum StoreBusinessArea {
    NULL(0, ""),
    UNDER_20(1, "20平米以下"),
    UNDER_50(2, "20至50平米"),
    UNDER_100(3, "50至100平米"),
    OVER_100(4, "100平米以上");

    private int id;
    private String name;

    StoreBusinessArea(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Unknown ids give NULL.
     */
    public static StoreBusinessArea getAreaFromId(int id) {
        for (StoreBusinessArea value : values()) {
            if (id == value.getID()) {
                return value;
            }
        }
        return NULL;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }
}
