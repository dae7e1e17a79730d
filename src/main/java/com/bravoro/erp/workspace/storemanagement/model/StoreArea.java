package com.bravoro.erp.workspace.storemanagement.model;

/**
 * One district of a StoreCity. The SysNo is the value sent to the server.
 */
public class StoreArea {

    private String SysNo;
    private String DistrictName;

    public String getSysNo() {
        return SysNo;
    }

    public String getDistrictName() {
        return DistrictName;
    }
}
