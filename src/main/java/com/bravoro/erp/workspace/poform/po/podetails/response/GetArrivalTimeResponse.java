/*
 * Reply whose data is a list of strings, read through getData.
 */
package com.bravoro.erp.workspace.poform.po.podetails.response;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

public class GetArrivalTimeResponse extends BaseResponse {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
