/*
 * Holds one warehouse area: its own number, the number of its warehouse, a display name and an int
 * selection flag. Because it implements IPickerViewData, the Android-PickerView library can list
 * these objects directly and label each one by its area name.
 */
package com.bravoro.erp.workspace.poform.po.podetails.model;

import com.bigkoo.pickerview.model.IPickerViewData;

public class AreaItem implements IPickerViewData {

    private int SysNO;
    private int WarehouseSysNo;
    private String WarehouseAreaName;
    private int IsSelected;

    public int getSysNO() {
        return SysNO;
    }

    public void setSysNO(int sysNO) {
        SysNO = sysNO;
    }

    public int getWarehouseSysNo() {
        return WarehouseSysNo;
    }

    public void setWarehouseSysNo(int warehouseSysNo) {
        WarehouseSysNo = warehouseSysNo;
    }

    public String getWarehouseAreaName() {
        return WarehouseAreaName;
    }

    public void setWarehouseAreaName(String warehouseAreaName) {
        WarehouseAreaName = warehouseAreaName;
    }

    public int getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(int isSelected) {
        IsSelected = isSelected;
    }

    @Override
    public String getPickerViewText() {
        // Returns the stored name as it is, with no fallback when it is null or empty.
        return WarehouseAreaName;
    }
}
