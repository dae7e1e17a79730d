/*
 * Carries one StoreAttribute object as the response data; getData returns null until setData has
 * been called.
 */
package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.storemanagement.model.StoreAttribute;

public class StoreAttrResponse extends BaseResponse {

    private StoreAttribute data;

    public StoreAttribute getData() {
        return data;
    }

    public void setData(StoreAttribute data) {
        this.data = data;
    }
}
