/*
 * Maps the boss age ids 1 to 4 to their display labels, with NULL (id 0, empty label) as the
 * fallback. getAgeFromId scans values() in declaration order: 3 yields UNDER_50, while 9 matches
 * nothing and yields NULL.
 */
package com.bravoro.erp.workspace.storemanagement.model;

/**
 * 门店老板年龄
 */
public enum StoreBossAge {
    NULL(0, ""),
    UNDER_30(1, "30岁以下"),
    UNDER_40(2, "30至40岁"),
    UNDER_50(3, "40至50岁"),
    OVER_50(4, "50岁以上");

    private int id;
    private String name;

    StoreBossAge(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Unknown ids give NULL.
     */
    public static StoreBossAge getAgeFromId(int id) {
        for (StoreBossAge value : values()) {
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
