/*
 * Extends BaseResponse with a data field holding one MessageHomeBean payload.
 */
package com.bravoro.erp.entity;

import com.bravoro.erp.network.response.BaseResponse;

public class MessageHomeResponse extends BaseResponse
{

    private MessageHomeBean data;

    public MessageHomeBean getData()
    {
        return data;
    }

    public void setData(MessageHomeBean data)
    {
        this.data = data;
    }
}
