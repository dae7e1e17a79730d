/*
 * Carries a list of StoreProvince records as the response data; getData returns null until setData
 * has been called, so guard before use.
 */
package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.storemanagement.model.StoreProvince;

import java.util.List;

public class CustomerAreaResponse extends BaseResponse {

    private List<StoreProvince> data;

    public List<StoreProvince> getData() {
        return data;
    }

    public void setData(List<StoreProvince> data) {
        this.data = data;
    }
}
