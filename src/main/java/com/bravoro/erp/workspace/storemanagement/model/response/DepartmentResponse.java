/*
 * Carries a list of FirstDepartment records as the response data; getData returns null until
 * setData has been called, so guard before iterating.
 */
package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.storemanagement.model.FirstDepartment;

import java.util.List;

public class DepartmentResponse extends BaseResponse {

    private List<FirstDepartment> data;

    public List<FirstDepartment> getData() {
        return data;
    }

    public void setData(List<FirstDepartment> data) {
        this.data = data;
    }


}
