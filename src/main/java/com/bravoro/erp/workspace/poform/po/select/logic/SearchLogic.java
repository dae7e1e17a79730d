/*
 * Loads the data behind the product and vendor pickers and reports each result by posting an event
 * instead of returning it. History and usage lists come from the local LitePal store on a new
 * background thread per call, newest 15 records first. Product and vendor searches go to the
 * server as GET requests, and both show a loading dialog that the success and the failure
 * callbacks each dismiss. Every method returns at once, so results arrive only through the posted
 * events.
 */
package com.bravoro.erp.workspace.poform.po.select.logic;

import android.content.Context;
import android.util.Log;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.select.event.GetHistoryProductEvent;
import com.bravoro.erp.workspace.poform.po.select.event.GetHistoryVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.event.GetSearchProductEvent;
import com.bravoro.erp.workspace.poform.po.select.event.GetSearchVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.event.GetUsageVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.model.ProductHistoryItem;
import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;
import com.bravoro.erp.workspace.poform.po.select.model.VendorHistoryItem;
import com.bravoro.erp.workspace.poform.po.select.response.SearchProductResponse;
import com.bravoro.erp.workspace.poform.po.select.response.SearchVendorResponse;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Apart from mContext inherited from BaseLogic, which the requests need, the class holds no state,
 * so each call runs independently.
 */
public class SearchLogic extends BaseLogic {
    public SearchLogic(Context context) {
        super(context);
    }


    /**
     * 获取产品搜索历史
     */
    public void getProductSearchHistory() {
        // A fresh thread per call keeps the database read off the caller's thread; overlapping
        // calls each post their own event, in no guaranteed order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sorting by time descending and keeping the first 15 means that with 20 stored
                // searches only the 15 newest are returned.
                List<ProductHistoryItem> historyList = DataSupport.order("time desc").limit(15).find(ProductHistoryItem.class);
                // Replacing null with an empty list means receivers always get a list.
                if (historyList == null) {
                    historyList = new ArrayList<>();
                }

                GetHistoryProductEvent event = new GetHistoryProductEvent(historyList);
                postEvent(event);
            }
        }).start();
    }

    /**
     * 获取产品搜索结果
     */
    public void getSearchProductList(int type, int vendorSysNo, String productName) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://api.erp.example/IAPO/GetPOVendorProduct");

        RequestParams params = commonRequest.getBaseRequestParams();
        // Numbers are sent as decimal text, so type 1 and vendor 305 become "1" and "305".
        params.put("Type", String.valueOf(type));
        params.put("VendorSysNo", String.valueOf(vendorSysNo));
        // productName is sent unchanged, with no trimming or empty check here.
        params.put("ProductName", productName);

        // The dialog opens before the request starts and each callback dismisses it first, so both
        // outcomes clear it.
        showPageLoadingDialog();

        commonRequest.setRequestParams(params);

        commonRequest.request(new JsonHandler<SearchProductResponse>() {

            @Override
            public Class<SearchProductResponse> getResponseClass() {
                return SearchProductResponse.class;
            }

            @Override
            public void onRightResult(SearchProductResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                // Logs the raw response body for debugging.
                Log.d("JsonHandler", "onRightResult: "+responseString);

                // On success the flag is true and the parsed response is attached after
                // construction for the receiver to read.
                GetSearchProductEvent event = new GetSearchProductEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: "+uri);

                // Only the ABNORMAL_RESULT case reads response for its error info; every other
                // failure type posts null error info, so receivers must accept a null message.
                if (failureType.equals(JsonHandler.FailureType.ABNORMAL_RESULT)) {
                    postEvent(new GetSearchProductEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new GetSearchProductEvent(false, null));
                }
            }
        });
    }

    /**
     * 获取供应商搜索历史
     */
    public void getVendorSearchHistory() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same query shape as the product history: the 15 newest by time, or an empty
                // list.
                List<VendorHistoryItem> historyList = DataSupport.order("time desc").limit(15).find(VendorHistoryItem.class);
                if (historyList == null) {
                    historyList = new ArrayList<>();
                }

                GetHistoryVendorEvent event = new GetHistoryVendorEvent(historyList);
                postEvent(event);
            }
        }).start();
    }

    /**
     * 获取供应商使用记录
     *
     * @param poType     采购单类型
     * @param vendorType 供应商类型，为0时不按此条件筛选
     */
    public void getVendorUsage(final int poType, final int vendorType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<SearchVendorItem> historyList;
                // A vendorType of 0 drops the vendor filter, so poType 1 with vendorType 0 returns
                // the 15 newest records of type 1 whatever their vendor type.
                if (vendorType == 0) {
                    historyList = DataSupport.order("time desc").limit(15).
                            where("poType=?", String.valueOf(poType)).
                            find(SearchVendorItem.class);
                } else {
                    // With a nonzero vendor type, both columns must match, and the two values fill
                    // the placeholders in the order given.
                    historyList = DataSupport.order("time desc").limit(15).
                            where("poType=? and vendorType=?", String.valueOf(poType), String.valueOf(vendorType)).
                            find(SearchVendorItem.class);

                }

                if (historyList == null) {
                    historyList = new ArrayList<>();
                }

                GetUsageVendorEvent event = new GetUsageVendorEvent(historyList);
                postEvent(event);
            }
        }).start();

    }

    /**
     * 获取供应商搜索结果
     *
     * @param poType     采购单类型
     * @param vendorName 供应商名称
     */
    public void getSearchVendorList(int poType, int vendorType, String vendorName) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://api.erp.example/IAPO/GetPOVendor");

        RequestParams params = commonRequest.getBaseRequestParams();
        // vendorType is sent even when it is 0, unlike the local usage query, which drops that
        // filter on 0.
        params.put("Type",String.valueOf(poType));
        params.put("VendorName",vendorName);
        params.put("VendorType",String.valueOf(vendorType));

        showPageLoadingDialog();

        commonRequest.setRequestParams(params);

        commonRequest.request(new JsonHandler<SearchVendorResponse>() {
            @Override
            public Class<SearchVendorResponse> getResponseClass() {
                return SearchVendorResponse.class;
            }

            @Override
            public void onRightResult(SearchVendorResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();

                // The success event carries the parsed response, just as in the product search.
                GetSearchVendorEvent event = new GetSearchVendorEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();

                // As in the product search, only ABNORMAL_RESULT supplies error info, and other
                // failures post null.
                if (failureType.equals(JsonHandler.FailureType.ABNORMAL_RESULT)) {
                    postEvent(new GetSearchVendorEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new GetSearchVendorEvent(false, null));
                }
            }
        });
    }
}
