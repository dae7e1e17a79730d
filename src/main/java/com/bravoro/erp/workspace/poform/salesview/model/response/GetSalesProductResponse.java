/*
 * Response body for a sales product request: the BaseResponse fields plus one SalesProductDetails
 * in data, which SalesProductDetailsActivity reads through getData on success.
 */
package com.bravoro.erp.workspace.poform.salesview.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.salesview.model.SalesProductDetails;

public class GetSalesProductResponse extends BaseResponse {
    private SalesProductDetails data;

    public SalesProductDetails getData() {
        return data;
    }

    public void setData(SalesProductDetails data) {
        this.data = data;
    }
}
