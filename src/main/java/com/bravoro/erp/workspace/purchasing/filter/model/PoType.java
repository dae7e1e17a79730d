/*
 * Maps purchase-order type ids to constants with display names. getPoTypeFromId scans values() in
 * order and falls back to Error for any id that has no match, so it never returns null.
 */
package com.bravoro.erp.workspace.purchasing.filter.model;

/**
 * 采购单 类型
 */

public enum PoType {
    NORMAL(0, "普通"),
    URGENT(1, "紧急"),
    /**
     * Error doubles as the fallback, and its label is the "all types" choice.
     */
    Error(-999999, "全部");

    private int id;
    private String typeName;

    private PoType(int id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }

    /**
     * 根据id 获取采购单类型
     *
     * @return 采购单类型
     */
    public static PoType getPoTypeFromId(int id) {
        PoType[] poTypes = PoType.values();
        for (PoType poType : poTypes) {
            if (id == poType.getId()) {
                return poType;
            }
        }
        return Error;
    }

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
