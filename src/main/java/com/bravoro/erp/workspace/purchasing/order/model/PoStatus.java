/*
 * Maps numeric purchase-order status codes to enum constants, each with a display label;
 * getStatusFromId scans the constants in declaration order and returns the first whose id matches.
 */
package com.bravoro.erp.workspace.purchasing.order.model;

public enum PoStatus {
    LOCAL(100, "未提交"),
    INITIAL(1, "初始"),
    WAIT_STOCK_IN(3, "待入库"),
    STOCK_IN(4, "全部入库"),
    WAIT_RECEIPT(5, "待收货"),
    WAIT_SHELVING(6, "待上架"),
    STOCK_IN_PARTLY(7, "部分入库"),
    INVALID(0, "作废"),
    ALL(-999999, "全部");

    private int id;
    private String presentName;

    PoStatus(int id, String presentName) {
        this.id = id;
        this.presentName = presentName;
    }



    public static PoStatus getStatusFromId(int statusID) {
        for (PoStatus status : PoStatus.values()) {
            if (statusID == status.getID())
                return status;
        }

        // Unmatched ids, such as 2 or 8, fall back to ALL instead of null.
        return ALL;
    }

    public int getID() {
        return id;
    }

    public String getPresentName() {
        return presentName;
    }
}
