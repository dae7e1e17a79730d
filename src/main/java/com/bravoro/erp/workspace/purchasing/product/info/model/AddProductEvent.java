/*
 * Carries one PoProduct as an event payload; the field is package-private and stays null until
 * setPoProduct is called.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;

public class AddProductEvent {

    PoProduct poProduct;

    public PoProduct getPoProduct() {
        return poProduct;
    }

    public void setPoProduct(PoProduct poProduct) {
        this.poProduct = poProduct;
    }
}
