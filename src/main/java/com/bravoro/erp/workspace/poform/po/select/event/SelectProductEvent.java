/*
 * Wraps one PoDetailsItem, the same type the product search list shows, so it can be passed as a
 * single event object; the setter can replace it later.
 */
package com.bravoro.erp.workspace.poform.po.select.event;

import com.bravoro.erp.workspace.poform.po.podetails.model.PoDetailsItem;

public class SelectProductEvent {
    private PoDetailsItem selectProduct;

    public SelectProductEvent(PoDetailsItem selectProduct) {
        this.selectProduct = selectProduct;
    }

    public PoDetailsItem getSelectProduct() {
        return selectProduct;
    }

    public void setSelectProduct(PoDetailsItem selectProduct) {
        this.selectProduct = selectProduct;
    }
}
