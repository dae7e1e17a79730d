/*
 * Response body for a product search: the BaseResponse fields plus a data list of PoDetailsItem
 * rows.
 */
package com.bravoro.erp.workspace.poform.po.select.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.podetails.model.PoDetailsItem;

import java.util.List;

public class SearchProductResponse extends BaseResponse {

    private List<PoDetailsItem> data;

    public List<PoDetailsItem> getData() {
        return data;
    }

    public void setData(List<PoDetailsItem> data) {
        this.data = data;
    }
}
