/*
 * Middle level of the province, city and district tree. It holds a city's id and name plus its
 * StoreArea districts, all exposed through getters only.
 */
package com.bravoro.erp.workspace.storemanagement.model;

import java.util.List;

/**
 * One city of a StoreProvince with its districts.
 */
public class StoreCity {

    private String SysNo;
    private String CityName;
    private List<StoreArea> Area;

    public String getSysNo() {
        return SysNo;
    }

    public String getCityName() {
        return CityName;
    }

    public List<StoreArea> getArea() {
        return Area;
    }
}
