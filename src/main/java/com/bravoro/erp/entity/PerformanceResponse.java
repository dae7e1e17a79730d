/*
 * Wraps a PerformanceBean as the data payload of a BaseResponse; getData returns null until
 * setData is called.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

public class PerformanceResponse extends BaseResponse {
    private PerformanceBean data;

    public PerformanceBean getData() {
        return data;
    }

    public void setData(PerformanceBean data) {
        this.data = data;
    }
}
