/*
 * Wraps a list of SalePriceBean rows as the data payload of a BaseResponse; the list may be null
 * or empty.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

public class SalePriceResponse extends BaseResponse {
    private List<SalePriceBean> data;

    public List<SalePriceBean> getData() {
        return data;
    }

    public void setData(List<SalePriceBean> data) {
        this.data = data;
    }
}
