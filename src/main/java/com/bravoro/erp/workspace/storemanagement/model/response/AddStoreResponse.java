/*
 * Carries a list of VerifyStore records as the data of a BaseResponse; data is null until setData
 * runs, so check it before iterating.
 */
package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.storemanagement.model.VerifyStore;

import java.util.List;

public class AddStoreResponse extends BaseResponse {
    private List<VerifyStore> data;

    public List<VerifyStore> getData() {
        return data;
    }

    public void setData(List<VerifyStore> data) {
        this.data = data;
    }


}
