/*
 * Holds the ProInfo items parsed from a search request, next to the error info BaseResponse
 * carries; it reaches subscribers inside a SearchEvent.
 */
package com.bravoro.erp.workspace.productinfo.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.productinfo.model.ProInfo;

import java.util.List;

/**
 * 商品搜索返回类
 */

public class SearchResponse extends BaseResponse
{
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
