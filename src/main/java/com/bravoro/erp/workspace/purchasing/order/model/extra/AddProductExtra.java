/*
 * Holds the arguments passed to a screen that adds or edits a purchase order product line: the
 * stock SysNo, the supplies type, whether editing is allowed, and optionally the product as it was
 * before the edit. Both constructors set those three core values. Vendor, edit type, position and
 * the added-number list are filled only through setters. The object is a plain holder and checks
 * none of its values.
 */
package com.bravoro.erp.workspace.purchasing.order.model.extra;

import com.bravoro.erp.base.BaseExtra;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;

import java.util.List;

public class AddProductExtra extends BaseExtra{
    /**
     * Neither constructor sets this, so it stays null until setVendorSysNo is called.
     */
    private String vendorSysNo;

    /**
     * 物流SysNo
     */
    private String stockSysNo;

    /**
     * 普通或者供耗材
     */
    private int isSupplies;

    /**
     * 是否可以编辑
     */
    private boolean editAble;

    /**
     * editType and position start at 0 because no constructor sets them.
     */
    private int editType;

    /**
     * 编辑前的商品信息
     */
    private PoProduct poProduct;

    private int position;

    /**
     * Stays null until setAddedSynNoList is called; the getter hands back that same list, so
     * changes a caller makes to it show up here.
     */
    private List<Integer> addedSynNoList;
    /**
     * Leaves poProduct null, so no pre-edit product is carried.
     */
    public AddProductExtra(String stockSysNo, int isSupplies, boolean editAble) {
        this.stockSysNo = stockSysNo;
        this.isSupplies = isSupplies;
        this.editAble = editAble;
    }

    /**
     * Keeps the given PoProduct reference itself, not a copy, as the pre-edit product.
     */
    public AddProductExtra(String stockSysNo, int isSupplies, boolean editAble, PoProduct poProduct) {
        this.stockSysNo = stockSysNo;
        this.isSupplies = isSupplies;
        this.editAble = editAble;
        this.poProduct = poProduct;
    }

    public String getVendorSysNo() {
        return vendorSysNo;
    }

    public void setVendorSysNo(String vendorSysNo) {
        this.vendorSysNo = vendorSysNo;
    }

    public String getStockSysNo() {
        return stockSysNo;
    }

    public void setStockSysNo(String stockSysNo) {
        this.stockSysNo = stockSysNo;
    }

    public int getIsSupplies() {
        return isSupplies;
    }

    public void setIsSupplies(int isSupplies) {
        this.isSupplies = isSupplies;
    }

    public boolean isEditAble() {
        return editAble;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public PoProduct getPoProduct() {
        return poProduct;
    }

    public void setPoProduct(PoProduct poProduct) {
        this.poProduct = poProduct;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Integer> getAddedSynNoList() {
        return addedSynNoList;
    }

    public void setAddedSynNoList(List<Integer> addedSynNoList) {
        this.addedSynNoList = addedSynNoList;
    }

    @Override
    public String toString() {
        return "AddProductExtra{" +
                "vendorSysNo='" + vendorSysNo + '\'' +
                ", stockSysNo='" + stockSysNo + '\'' +
                ", isSupplies=" + isSupplies +
                ", editAble=" + editAble +
                ", editType=" + editType +
                ", poProduct=" + poProduct +
                ", position=" + position +
                ", addedSynNoList=" + addedSynNoList +
                "} " + super.toString();
    }
}
