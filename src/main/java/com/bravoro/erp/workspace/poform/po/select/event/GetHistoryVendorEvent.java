/*
 * Carries a vendor search history list to the event's receiver; as posted by SearchLogic it holds
 * at most 15 entries, newest first, and is empty rather than null.
 */
package com.bravoro.erp.workspace.poform.po.select.event;

import com.bravoro.erp.workspace.poform.po.select.model.VendorHistoryItem;

import java.util.List;

public class GetHistoryVendorEvent {
    private List<VendorHistoryItem> historyVendorList;

    public GetHistoryVendorEvent(List<VendorHistoryItem> historyVendorList) {
        this.historyVendorList = historyVendorList;
    }

    public List<VendorHistoryItem> getHistoryVendorList() {
        return historyVendorList;
    }

    public void setHistoryVendorList(List<VendorHistoryItem> historyVendorList) {
        this.historyVendorList = historyVendorList;
    }
}
