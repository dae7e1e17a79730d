/*
 * Wraps a SearchConditionBean as the data payload of a BaseResponse; getData returns null until
 * setData is called.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

public class SearchConditionResponse extends BaseResponse {
    private SearchConditionBean data;

    public SearchConditionBean getData() {
        return data;
    }

    public void setData(SearchConditionBean data) {
        this.data = data;
    }
}
