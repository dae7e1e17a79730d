/*
 * Carries the vendor picked in new-vendor mode to event bus subscribers; the presenter posts it
 * and then records that vendor in the local history table.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.model.event;

import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;

/**
 * 新供应商选择完毕事件
 */
public class VendorSelectedEvent {
    VendorSupplierBean vendorSupplierBean;

    public VendorSupplierBean getVendorSupplierBean() {
        return vendorSupplierBean;
    }

    public void setVendorSupplierBean(VendorSupplierBean vendorSupplierBean) {
        this.vendorSupplierBean = vendorSupplierBean;
    }
}
