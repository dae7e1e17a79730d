/*
 * Extends BaseResponse with a data field carrying one CtmPerformanceBean payload.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

public class CtmPerformanceResponse extends BaseResponse {

    private CtmPerformanceBean data;

    public CtmPerformanceBean getData() {
        return data;
    }

    public void setData(CtmPerformanceBean data) {
        this.data = data;
    }


}
