/*
 * Extends BaseResponse with a list of MsgCustomerBean entries, kept by reference without copying.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

public class MessageListResponse extends BaseResponse
{
    private List<MsgCustomerBean> data;

    public List<MsgCustomerBean> getData()
    {
        return data;
    }

    public void setData(List<MsgCustomerBean> data)
    {
        this.data = data;
    }
}
