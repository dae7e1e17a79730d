/*
 * Store operating states, each pairing an int id with a display label, including an ALL entry with
 * a sentinel id and a reverse lookup.
 */
package com.bravoro.erp.workspace.storemanagement.model;

public enum StoreStatus {
    NULL(-1, ""),
    NORMAl(1, "正常状态"),
    CLOSE(0, "关店停业"),
    ALL(-999999, "全部");

    private int id;
    private String name;

    StoreStatus(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Linear search over values(); an id with no match returns ALL, so getStatusFromId(-1) yields
     * NULL while getStatusFromId(7) yields ALL.
     */
    public static StoreStatus getStatusFromId(int statusId) {
        for (StoreStatus status : values()) {
            if (statusId == status.getID()) {
                return status;
            }
        }
        return ALL;
    }

    /**
     * @return 门店营业状态id
     */
    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

}
