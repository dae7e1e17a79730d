/*
 * Carries the vendor picked in source-supplier mode from the presenter to event bus subscribers;
 * the bean is null until set.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.model.event;

import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;

/**
 * 源供应商选择完成
 */

public class SupplierSelectionEvent {
    VendorSupplierBean vendorSupplierBean;

    public VendorSupplierBean getVendorSupplierBean() {
        return vendorSupplierBean;
    }

    public void setVendorSupplierBean(VendorSupplierBean vendorSupplierBean) {
        this.vendorSupplierBean = vendorSupplierBean;
    }
}
