/*
 * Store categories, each an int id with a display label, plus a lookup that maps an id back to its
 * category.
 */
package com.bravoro.erp.workspace.storemanagement.model;

public enum StoreType {

    NULL(0, ""),
    FRUIT(1, "水果店"),
    JUICE(2, "果汁店"),
    GROCERIES(3, "杂货店"),
    FRUIT_STAND(4, "果摊"),
    MARKET(5, "生活超市"),
    OTHER(6, "其他");

    private int id;
    private String name;

    StoreType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Checks each constant in declaration order; an unmatched id becomes OTHER (6), while 0
     * matches NULL, so getTypeFromId(42) returns OTHER.
     */
    public static StoreType getTypeFromId(int typeId) {
        for (StoreType type : values()) {
            if (typeId == type.getId()) {
                return type;
            }
        }
        return OTHER;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
