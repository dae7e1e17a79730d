/*
 * Wraps a list of ReminderDetail records as the data payload of a BaseResponse; the list may be
 * null or empty.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

public class ReminderListResponse extends BaseResponse {
    private List<ReminderDetail> data;

    public List<ReminderDetail> getData() {
        return data;
    }

    public void setData(List<ReminderDetail> data) {
        this.data = data;
    }
}
