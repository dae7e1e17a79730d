/*
 * Extends BaseResponse with a list of HomePageBean entries, stored and returned by reference.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

public class HomePageResponse extends BaseResponse {
    private List<HomePageBean> data;

    public List<HomePageBean> getData() {
        return data;
    }

    public void setData(List<HomePageBean> data) {
        this.data = data;
    }
}
