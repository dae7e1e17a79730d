/*
 * Store grade constants that pair a numeric id with a display label. Ids 1 to 3 name a grade, and
 * 0 has an empty label.
 */
package com.bravoro.erp.workspace.storemanagement.model;

/**
 * 门店档次
 */
public enum StoreGrade {
    NULL(0, ""),
    HIGH(1, "高档"),
    MIDDLE(2, "中档"),
    LOW(3, "低档");

    private int id;
    private String name;

    StoreGrade(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Unknown ids give NULL.
     */
    public static StoreGrade getGradeFromId(int id) {
        // Scans all four constants in declaration order. For example, id 2 returns MIDDLE, while
        // id 5 matches none and falls through.
        for (StoreGrade value : values()) {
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
