/*
 * Sends the product-info list requests and reports each reply as an event on the event bus instead
 * of returning data. Both methods build a GET request on the same list endpoint from the base
 * parameters plus a page index and keyword. They show the page loading dialog and pass a
 * JsonHandler that parses the reply into the typed response. Each callback dismisses the dialog,
 * then posts one event: a ProInfoEvent for paging and refresh, or a SearchEvent for a search.
 * Callers get the outcome in their @Subscribe handlers, not at the call site.
 */
package com.bravoro.erp.workspace.productinfo.biz;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.productinfo.model.event.ProInfoEvent;
import com.bravoro.erp.workspace.productinfo.model.event.SearchEvent;
import com.bravoro.erp.workspace.productinfo.model.response.ProInfoResponse;
import com.bravoro.erp.workspace.productinfo.model.response.SearchResponse;
import com.loopj.android.http.RequestParams;

public class ProInfoLogic extends BaseLogic
{
    public ProInfoLogic(Context context)
    {
        super(context);
    }

    /**
     * Requests one page. isLoadMore is not sent to the server; it is copied into every event
     * posted, so the subscriber can tell an appended page from a first-page refresh.
     */
    public void getProInfoList(int pageIndex, String searchKey, final boolean isLoadMore)
    {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);

        request.setUrl("http://api.shop.example/InfoRelease/InfoList");

        RequestParams requestParams = request.getBaseRequestParams();

        requestParams.put("PageIndex", pageIndex);

        requestParams.put("keyword",searchKey);

        request.setRequestParams(requestParams);

        // Closed again at the top of both callbacks below.
        showPageLoadingDialog();

        request.request(new JsonHandler<ProInfoResponse>()
        {
            @Override
            public Class<ProInfoResponse> getResponseClass()
            {
                return ProInfoResponse.class;
            }

            @Override
            public void onRightResult(ProInfoResponse response, String rawJsonData, String url)
            {
                //1.dismissPageLoadingDialog
                dismissPageLoadingDialog();

                //2.create and  post an event
                ProInfoEvent event = new ProInfoEvent(true, response.getErrorInfo());
                // Only the success event carries the response, so subscribers read getResponse()
                // only when isSuccess() is true.
                event.setResponse(response);
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String rawJsonData, BaseResponse baseResponse)
            {
                //1.dismissPageLoadingDialog
                dismissPageLoadingDialog();

                //2.create and post an event
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT)
                {
                    // ABNORMAL_RESULT passes on the server's error info. Any other failure type
                    // posts null, which the subscribers show as a network problem.
                    ProInfoEvent event = new ProInfoEvent(false, baseResponse.getErrorInfo());
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                }
                else
                {
                    ProInfoEvent event = new ProInfoEvent(false, null);
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Always asks for page 0 with the given keyword and posts a SearchEvent, so a search result
     * replaces a list rather than extending it.
     */
    public void searchProInfoList(final String searchKey)
    {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);

        request.setUrl("http://api.shop.example/InfoRelease/InfoList");

        RequestParams requestParams = request.getBaseRequestParams();

        requestParams.put("PageIndex", 0);

        requestParams.put("keyword", searchKey);

        request.setRequestParams(requestParams);

        showPageLoadingDialog();

        request.request(new JsonHandler<SearchResponse>()
        {
            @Override
            public Class<SearchResponse> getResponseClass()
            {
                return SearchResponse.class;
            }

            @Override
            public void onRightResult(SearchResponse response, String rawJsonData, String url)
            {
                //1.dismissPageLoadingDialog
                dismissPageLoadingDialog();

                //2.create and  post an event
                SearchEvent event = new SearchEvent(true, response.getErrorInfo());
                // The key is attached only on success, so failure events carry no search key.
                event.setSearchKey(searchKey);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String rawJsonData, BaseResponse baseResponse)
            {
                //1.dismissPageLoadingDialog
                dismissPageLoadingDialog();

                //2.create and post an event
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT)
                {
                    SearchEvent event = new SearchEvent(false, baseResponse.getErrorInfo());
                    postEvent(event);
                }
                else
                {
                    SearchEvent event = new SearchEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }
}
