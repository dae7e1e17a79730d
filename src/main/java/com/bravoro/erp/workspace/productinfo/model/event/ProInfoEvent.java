/*
 * Carries the outcome of one list request from ProInfoLogic to subscribers. It holds the success
 * flag kept by BaseEvent, the response (set only on success), the error info, and whether the
 * request was a load-more page, which tells the receiver to append rather than replace.
 */
package com.bravoro.erp.workspace.productinfo.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.productinfo.model.response.ProInfoResponse;

public class ProInfoEvent extends BaseEvent
{
    private boolean isLoadMore;

    ProInfoResponse response;

    ErrorInfo errorInfo;

    public ProInfoEvent(boolean isSuccess, ErrorInfo errorInfo)
    {
        super(isSuccess);

        this.errorInfo = errorInfo;
    }

    /**
     * 获取当前事件中的错误信息
     */
    public ErrorInfo getErrorInfo()
    {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo)
    {
        this.errorInfo = errorInfo;
    }
    /**
     * 获取当前事件对应的响应类
     */
    public ProInfoResponse getResponse()
    {
        return response;
    }

    public void setResponse(ProInfoResponse response)
    {
        this.response = response;
    }

    public boolean isLoadMore()
    {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore)
    {
        isLoadMore = loadMore;
    }
}
