/*
 * Holds the ProInfo items parsed from a list request, next to the error info BaseResponse carries;
 * it reaches the screen inside a ProInfoEvent.
 */
package com.bravoro.erp.workspace.productinfo.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.productinfo.model.ProInfo;

import java.util.List;

/**
 * 商品列表响应类
 */

public class ProInfoResponse extends BaseResponse{

    private List<ProInfo> data;

    public List<ProInfo> getData()
    {
        return data;
    }

    public void setData(List<ProInfo> data)
    {
        this.data = data;
    }
}
