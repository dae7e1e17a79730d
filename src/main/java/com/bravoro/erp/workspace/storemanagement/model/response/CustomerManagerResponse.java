/*
 * Carries a list of CustomerManager records as the response data; getData returns null until
 * setData has been called, so guard before use.
 */
package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.storemanagement.CustomerManager;

import java.util.List;

public class CustomerManagerResponse extends BaseResponse {
    private List<CustomerManager> data;

    public List<CustomerManager> getData() {
        return data;
    }

    public void setData(List<CustomerManager> data) {
        this.data = data;
    }



}
