/*
 * Wraps a single ReminderDetail as the data payload of a BaseResponse; null until set.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

public class ReminderDetailResponse extends BaseResponse {
    private ReminderDetail data;

    public ReminderDetail getData() {
        return data;
    }

    public void setData(ReminderDetail data) {
        this.data = data;
    }
}
