/*
 * Carries a product search history list to whoever receives the posted event; SearchLogic's lookup
 * replaces a null query result with an empty list before wrapping it.
 */
package com.bravoro.erp.workspace.poform.po.select.event;

import com.bravoro.erp.workspace.poform.po.select.model.ProductHistoryItem;

import java.util.List;

public class GetHistoryProductEvent {
    private List<ProductHistoryItem> productHistoryList;

    public GetHistoryProductEvent(List<ProductHistoryItem> productHistoryList) {
        this.productHistoryList = productHistoryList;
    }

    public List<ProductHistoryItem> getProductHistoryList() {
        return productHistoryList;
    }

    public void setProductHistoryList(List<ProductHistoryItem> productHistoryList) {
        this.productHistoryList = productHistoryList;
    }
}
