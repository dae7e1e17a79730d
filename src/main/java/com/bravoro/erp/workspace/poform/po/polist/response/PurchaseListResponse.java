/*
 * Response model for a purchase list call: the base response fields plus a `data` list of
 * `PurchaseListItem` rows.
 */
package com.bravoro.erp.workspace.poform.po.polist.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.polist.model.PurchaseListItem;

import java.util.List;

public class PurchaseListResponse extends BaseResponse {
    private List<PurchaseListItem> data;

    public List<PurchaseListItem> getData() {
        return data;
    }

    public void setData(List<PurchaseListItem> data) {
        this.data = data;
    }
}
