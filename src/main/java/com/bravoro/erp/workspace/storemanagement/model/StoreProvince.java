package com.bravoro.erp.workspace.storemanagement.model;

import java.util.List;

/**
 * One province of the area list (ICustomer/GetArea) with its cities.
 */
public class StoreProvince {

    private String SysNo;
    private String ProvinceName;
    private List<StoreCity> City;

    public String getSysNo() {
        return SysNo;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public List<StoreCity> getCity() {
        return City;
    }
}
