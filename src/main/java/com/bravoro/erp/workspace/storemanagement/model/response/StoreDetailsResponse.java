/*
 * Carries one StoreDetails object as the response data; getData returns null until setData has
 * been called.
 */
package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.storemanagement.model.StoreDetails;

public class StoreDetailsResponse extends BaseResponse {

    private StoreDetails data;

    public StoreDetails getData() {
        return data;
    }

    public void setData(StoreDetails data) {
        this.data = data;
    }



}
