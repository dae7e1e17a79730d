/*
 * Wraps the department payload as a list of FirstDpt entries beside the shared base response
 * fields. The list stays null until it is set.
 */
package com.bravoro.erp.workspace.report.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.report.model.FirstDpt;

import java.util.List;

public class ReportDptResponse extends BaseResponse{

    private List<FirstDpt> data;

    public List<FirstDpt> getData() {
        return data;
    }

    public void setData(List<FirstDpt> data) {
        this.data = data;
    }


}
