/*
 * Holds one warehouse with its number, name, an int selection flag and its own list of AreaItem
 * areas. As an IPickerViewData it can appear in an Android-PickerView picker under its
 * WarehouseName.
 */
package com.bravoro.erp.workspace.poform.po.podetails.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class WarehouseItem implements IPickerViewData {

    private int SysNO;
    private String WarehouseName;
    private int IsSelected;
    private List<AreaItem> WarehouseAreas;

    public int getSysNO() {
        return SysNO;
    }

    public void setSysNO(int SysNO) {
        this.SysNO = SysNO;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public void setWarehouseName(String WarehouseName) {
        this.WarehouseName = WarehouseName;
    }

    public int getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(int IsSelected) {
        this.IsSelected = IsSelected;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it reach this warehouse.
     * It is null unless set.
     */
    public List<AreaItem> getWarehouseAreas() {
        return WarehouseAreas;
    }

    public void setWarehouseAreas(List<AreaItem> warehouseAreas) {
        WarehouseAreas = warehouseAreas;
    }

    @Override
    public String getPickerViewText() {
        return WarehouseName;
    }
}
