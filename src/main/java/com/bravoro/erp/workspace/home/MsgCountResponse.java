package com.bravoro.erp.workspace.home;

import com.bravoro.erp.network.response.BaseResponse;

/**
 * Reply to GetMsgCustomerCount: the number of unread messages.
 */
public class MsgCountResponse extends BaseResponse {
    private int data;

    public int getData() {
        return data;
    }
}
