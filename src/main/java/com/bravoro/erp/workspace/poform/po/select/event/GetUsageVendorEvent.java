/*
 * Carries the vendor usage records that SearchLogic reads from the local store, filtered by order
 * type and optionally by vendor type, to the event's receiver.
 */
package com.bravoro.erp.workspace.poform.po.select.event;

import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;

import java.util.List;

public class GetUsageVendorEvent {
    private List<SearchVendorItem> usageVendorList;

    public GetUsageVendorEvent(List<SearchVendorItem> usageVendorList) {
        this.usageVendorList = usageVendorList;
    }

    public List<SearchVendorItem> getUsageVendorList() {
        return usageVendorList;
    }

    public void setUsageVendorList(List<SearchVendorItem> usageVendorList) {
        this.usageVendorList = usageVendorList;
    }
}
