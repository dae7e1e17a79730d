/*
 * Response body for a vendor search: the BaseResponse fields plus a data list of SearchVendorItem
 * rows, the same type that is saved locally through LitePal.
 */
package com.bravoro.erp.workspace.poform.po.select.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;

import java.util.List;

public class SearchVendorResponse extends BaseResponse {

    private List<SearchVendorItem> data;

    public List<SearchVendorItem> getData() {
        return data;
    }

    public void setData(List<SearchVendorItem> data) {
        this.data = data;
    }
}
