/*
 * Extends BaseResponse with a data field holding one CtmDetailBean payload.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

public class CtmDetailResponse extends BaseResponse {

    private CtmDetailBean data;

    public CtmDetailBean getData() {
        return data;
    }

    public void setData(CtmDetailBean data) {
        this.data = data;
    }
}
