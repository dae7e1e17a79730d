/*
 * Carries a single CustomerValid object as the response data; getData returns null until setData
 * has been called.
 */
package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.storemanagement.model.CustomerValid;

public class CustomerValidResponse extends BaseResponse {


    private CustomerValid data;

    public CustomerValid getData() {
        return data;
    }

    public void setData(CustomerValid data) {
        this.data = data;
    }


}
