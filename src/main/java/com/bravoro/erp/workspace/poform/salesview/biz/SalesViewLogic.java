/*
 * Issues the HTTP GET calls behind the sales view and turns each reply into an event. Every public
 * method follows the same sequence: it builds a CommonRequest with the context held by BaseLogic,
 * starts from the base request parameters and adds its own, shows the page loading dialog, then
 * sends with a JsonHandler whose callbacks dismiss that dialog and post a typed event. Results
 * reach callers only through postEvent, never as return values. A screen using these methods must
 * therefore listen for GetSalesViewEvent, GetSalesProductEvent, GetSearchEvent,
 * UpdateSalesMemoEvent or GetAttachInfoEvent.
 */
package com.bravoro.erp.workspace.poform.salesview.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.salesview.model.QueryEntity;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetAttachInfoEvent;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetSalesProductEvent;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetSalesViewEvent;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetSearchEvent;
import com.bravoro.erp.workspace.poform.salesview.model.event.UpdateSalesMemoEvent;
import com.bravoro.erp.workspace.poform.salesview.model.response.GetAttachInfoResponse;
import com.bravoro.erp.workspace.poform.salesview.model.response.GetSalesProductResponse;
import com.bravoro.erp.workspace.poform.salesview.model.response.GetSalesViewResponse;
import com.bravoro.erp.workspace.poform.salesview.model.response.GetSearchResponse;
import com.loopj.android.http.RequestParams;

public class SalesViewLogic extends BaseLogic {
    private static final String TAG = "SalesViewLogic";

    /**
     * Passes the context up to BaseLogic; each request method below builds its CommonRequest from
     * the inherited mContext.
     */
    public SalesViewLogic(Context context) {
        super(context);
    }

    /**
     * Loads one page of the sales list for a tab. isLoadMore is not sent to the server; it is
     * copied into whichever GetSalesViewEvent ends the call, success or failure, so the event
     * states which kind of load finished. The QueryEntity must not be null, since its getters are
     * called without a check.
     */
    public void getSalesProductList(String tabType, QueryEntity mQueryEntiry, int pageNo, int pageSize, final boolean isLoadMore) {
        final CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IAPO/GetAPPPOSaleView");

        // Whatever getBaseRequestParams returns is kept, and the tab, paging and filter values are
        // added to that same object.
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.add("Type", tabType);
        // pageNo goes out as offset without conversion: pageNo 3 with pageSize 20 sends offset=3
        // and limit=20, not offset=60.
        requestParams.add("offset", String.valueOf(pageNo));
        requestParams.add("limit", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for null and for "", so an unset text filter is sent as an
        // empty string while an unset id filter below is sent as "0"; a QueryEntity from the
        // no-argument constructor therefore sends productName="", productID="" and 0 for
        // VendorSysNo, warehouseSysNo, purchaseUserSysNo and c1SysNo.
        requestParams.add("productName", TextUtils.isEmpty(mQueryEntiry.getProductName()) ? "" : mQueryEntiry.getProductName());
        requestParams.add("productID", TextUtils.isEmpty(mQueryEntiry.getProductId()) ? "" : mQueryEntiry.getProductId());
        requestParams.add("VendorSysNo", TextUtils.isEmpty(mQueryEntiry.getVendorSysNo()) ? "0" : mQueryEntiry.getVendorSysNo());
        requestParams.add("warehouseSysNo", TextUtils.isEmpty(mQueryEntiry.getWareHouseSysNo()) ? "0" : mQueryEntiry.getWareHouseSysNo());
        requestParams.add("purchaseUserSysNo", TextUtils.isEmpty(mQueryEntiry.getPurchaseSysNo()) ? "0" : mQueryEntiry.getPurchaseSysNo());
        requestParams.add("c1SysNo", TextUtils.isEmpty(mQueryEntiry.getC1SysNo()) ? "0" : mQueryEntiry.getC1SysNo());
        commonRequest.setRequestParams(requestParams);

        // The dialog goes up before the request is sent, and both callbacks below dismiss it, so
        // every outcome closes it; any new callback path must do the same.
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<GetSalesViewResponse>() {

            @Override
            public Class<GetSalesViewResponse> getResponseClass() {
                return GetSalesViewResponse.class;
            }

            // A successful result still carries the response's error info, alongside the parsed
            // response and the isLoadMore flag.
            @Override
            public void onRightResult(GetSalesViewResponse response, String string, String uri) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onRightResult: " + string);
                // The event is the only way the response leaves this method; nothing is returned
                // to the caller of getSalesProductList.
                GetSalesViewEvent event = new GetSalesViewEvent(true, response.getErrorInfo());
                event.setLoadMore(isLoadMore);
                event.setResponse(response);
                postEvent(event);
            }

            // Only ABNORMAL_RESULT reads errorModel for its error info; every other failure type
            // posts null error info, and no failure event carries a response, so listeners must
            // handle both nulls.
            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse errorModel) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + uri);
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    GetSalesViewEvent event = new GetSalesViewEvent(false, errorModel.getErrorInfo());
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                } else {
                    GetSalesViewEvent event = new GetSalesViewEvent(false, null);
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Fetches one product's details in one warehouse. Both ids are sent exactly as passed, with no
     * empty-string or "0" default as in the list query, and the resulting GetSalesProductEvent
     * carries no load-more flag.
     */
    public void getSalesProductDetails(String productSysNo, String warehouseSysNo) {
        final CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IAPO/GetAPPPOSaleViewDetails");

        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("productSysNo", productSysNo);
        requestParams.put("warehouseSysNo", warehouseSysNo);
        commonRequest.setRequestParams(requestParams);

        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<GetSalesProductResponse>() {

            @Override
            public Class<GetSalesProductResponse> getResponseClass() {
                return GetSalesProductResponse.class;
            }

            @Override
            public void onRightResult(GetSalesProductResponse response, String string, String uri) {
                Log.d("JsonHandler", "onRightResult: " + string);
                dismissPageLoadingDialog();
                GetSalesProductEvent event = new GetSalesProductEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse errorModel) {
                Log.d("JsonHandler", "onFinalFailure: " + uri);
                dismissPageLoadingDialog();
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    // errorModel is read only on this branch; the else branch posts null error
                    // info.
                    postEvent(new GetSalesProductEvent(false, errorModel.getErrorInfo()));
                } else {
                    postEvent(new GetSalesProductEvent(false, null));
                }
            }
        });
    }

    /**
     * Requests the search conditions with no parameters beyond the base ones; the GetSearchEvent
     * it posts is its only output.
     */
    public void getSearchCondition() {
        final CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IAPO/GetAPPPOSaleViewQuery");

        RequestParams requestParams = commonRequest.getBaseRequestParams();
        commonRequest.setRequestParams(requestParams);

        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<GetSearchResponse>() {

            @Override
            public Class<GetSearchResponse> getResponseClass() {
                return GetSearchResponse.class;
            }

            @Override
            public void onRightResult(GetSearchResponse response, String string, String uri) {
                Log.d("JsonHandler", "onRightResult: " + string);
                dismissPageLoadingDialog();
                GetSearchEvent event = new GetSearchEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse errorModel) {
                Log.d("JsonHandler", "onFinalFailure: " + uri);
                dismissPageLoadingDialog();
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new GetSearchEvent(false, errorModel.getErrorInfo()));
                } else {
                    postEvent(new GetSearchEvent(false, null));
                }
            }
        });
    }

    /**
     * Sends the memo for a product and warehouse pair as a query parameter of a GET request. The
     * reply is parsed only as BaseResponse, so the UpdateSalesMemoEvent reports success and error
     * info without further data.
     */
    public void setProductMemo(String productSysNo, String warehouseSysNo, String memo) {
        final CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IAPO/GetUpdateAPPPOSaleView");

        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("productSysNo", productSysNo);
        requestParams.put("warehouseSysNo", warehouseSysNo);
        requestParams.put("memo", memo);
        commonRequest.setRequestParams(requestParams);

        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String string, String uri) {
                Log.d("JsonHandler", "onRightResult: " + string);
                dismissPageLoadingDialog();
                UpdateSalesMemoEvent event = new UpdateSalesMemoEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse errorModel) {
                Log.d("JsonHandler", "onFinalFailure: " + uri);
                dismissPageLoadingDialog();
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new UpdateSalesMemoEvent(false, errorModel.getErrorInfo()));
                } else {
                    postEvent(new UpdateSalesMemoEvent(false, null));
                }
            }
        });
    }

    /**
     * Type is put as an int, while the warehouse number and the productSysNos string are passed
     * through unchanged; productSysNos is sent as a single string parameter.
     */
    public void getAttachPO(final int Type, final String warehouseSysNo, final String productSysNos) {
        final CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IAPO/GetAttachPO");

        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("Type", Type);
        requestParams.put("WarehouseSysNo", warehouseSysNo);
        requestParams.put("productSysNos", productSysNos);
        commonRequest.setRequestParams(requestParams);

        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<GetAttachInfoResponse>() {

            @Override
            public Class<GetAttachInfoResponse> getResponseClass() {
                return GetAttachInfoResponse.class;
            }

            @Override
            public void onRightResult(GetAttachInfoResponse response, String string, String uri) {
                Log.d("JsonHandler", "onRightResult: " + string);
                dismissPageLoadingDialog();
                GetAttachInfoEvent event = new GetAttachInfoEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse errorModel) {
                Log.d("JsonHandler", "onFinalFailure: " + uri);
                dismissPageLoadingDialog();
                // Same failure split as the other requests: error info only for ABNORMAL_RESULT,
                // null otherwise.
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new GetAttachInfoEvent(false, errorModel.getErrorInfo()));
                } else {
                    postEvent(new GetAttachInfoEvent(false, null));
                }
            }
        });
    }

}
