/*
 * Runs the purchase-order filter's two server calls and packs query conditions for other
 * listeners. getPoListQuery sends a GET FilterRequest with no conditions, and searchPoList sends a
 * GET with the ten condition strings. Each answers through its own JsonHandler, which logs, then
 * posts a FilterEvent or SearchEvent holding a success flag and error info. postQueryCondition
 * makes no request: it builds a POQueryModel from the same ten strings and posts it in a
 * QueryConditionEvent. The methods share only the Context handed to BaseLogic, so no call order is
 * needed.
 */
package com.bravoro.erp.workspace.purchasing.filter.biz;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.purchasing.filter.model.POQueryModel;
import com.bravoro.erp.workspace.purchasing.filter.model.event.FilterEvent;
import com.bravoro.erp.workspace.purchasing.filter.model.event.QueryConditionEvent;
import com.bravoro.erp.workspace.purchasing.filter.model.event.SearchEvent;
import com.bravoro.erp.workspace.purchasing.filter.model.network.FilterRequest;
import com.bravoro.erp.workspace.purchasing.filter.model.response.FilterResponse;

import cz.msebera.android.httpclient.Header;

/**
 * 查询过滤项或条件操作逻辑
 */

public class FilterLogic extends BaseLogic {

    /**
     * The Context goes to BaseLogic, and both requests below are built from mContext.
     */
    public FilterLogic(Context context) {
        super(context);
    }

    /**
     * 获取 查询过滤项与查询条件
     */
    @SuppressWarnings("deprecation")
    public void getPoListQuery() {
        // The second argument is GETPOLIST here and SEARCHPOLIST in searchPoList. The same FilterRequest class serves
        // both calls.
        FilterRequest filterRequest = new FilterRequest(mContext, FilterRequest.GETPOLIST);
        filterRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        // No arguments are passed here, unlike searchPoList, which fills the ten condition params.
        filterRequest.setRequestParams();
        filterRequest.request(new JsonHandler<FilterResponse>() {

            // Returning FilterResponse.class matches the type that onRightResult receives, so the
            // handler must stay typed on FilterResponse.
            @Override
            public Class<FilterResponse> getResponseClass() {
                return FilterResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] response) {
                // Logs the raw body before super runs, so the text is recorded even if later
                // handling fails.
                Logger.d("getPoListQuery", StringUtils.byteArrayToString(response));
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onRightResult(FilterResponse result, String info,
                                         String requestURI) {
                // The event is flagged true but still carries the response's error info, which
                // listeners may read alongside the FilterResponse set next.
                FilterEvent filterEvent = new FilterEvent(true, result.getErrorInfo());
                filterEvent.setFilterResponse(result);

                postEvent(filterEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] errorResponse, Throwable error) {
                // Only the request URI is logged on a transport failure; super then carries on the
                // failure handling.
                Logger.d("getPoListQuery", getRequestURI().toString());
                super.onFailure(statusCode, headers, errorResponse, error);
            }

            @Override
            public void onFinalFailure(FailureType failureType,
                                          String requestURI, BaseResponse response) {
                // Only ABNORMAL_RESULT reads the response's error info; every other failure type
                // posts a false event with null info and never touches response.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    FilterEvent filterEvent = new FilterEvent(false, response.getErrorInfo());
                    postEvent(filterEvent);
                } else {
                    FilterEvent filterEvent = new FilterEvent(false, null);
                    postEvent(filterEvent);
                }
            }
        });
    }

    /**
     * 保存查询条件
     */
    public void postQueryCondition(String POID, String vendorName, String vendorSysNo,
                                   String productName, String productSysNo, String dateFromCreate,
                                   String dateToCreate, String status, String poType, String webSiteSysNo) {
        // String fields are copied as given. Each numeric field is parsed only when non-empty;
        // otherwise it keeps the int default 0, so vendorSysNo "" gives VendorSysNo 0 while "305"
        // gives 305. Integer.parseInt throws NumberFormatException on text such as "12a", and then
        // no event is posted.
        POQueryModel poQueryModel = new POQueryModel();
        poQueryModel.setPOID(POID);
        poQueryModel.setVendorName(vendorName);
        if ( !StringUtils.isEmpty(vendorSysNo)){
            poQueryModel.setVendorSysNo(Integer.parseInt(vendorSysNo));
        }
        poQueryModel.setProductName(productName);
        if ( !StringUtils.isEmpty(productSysNo)){
            poQueryModel.setProductSysNo(Integer.parseInt(productSysNo));
        }
        poQueryModel.setDateFromCreate(dateFromCreate);
        poQueryModel.setDateToCreate(dateToCreate);
        if ( !StringUtils.isEmpty(status)){
            poQueryModel.setStatus(Integer.parseInt(status));
        }
        if ( !StringUtils.isEmpty(poType)){
            poQueryModel.setPoType(Integer.parseInt(poType));
        }
        if ( !StringUtils.isEmpty(webSiteSysNo)){
            poQueryModel.setWebSiteSysNo(Integer.parseInt(webSiteSysNo));
        }
        // The event carries only the model; no network call happens on this path.
        QueryConditionEvent queryConditionEvent = new QueryConditionEvent();
        queryConditionEvent.setPoQueryModel(poQueryModel);
        postEvent(queryConditionEvent);
    }

    /**
     * 根据条件搜索指定采购单
     */
    public void searchPoList(String POID, String vendorName, String vendorSysNo,
                             String productName, String productSysNo, String dateFromCreate,
                             String dateToCreate, String status, String poType, String webSiteSysNo) {
        // Same request class as getPoListQuery, switched to the search call by the SEARCHPOLIST
        // argument.
        FilterRequest filterRequest = new FilterRequest(mContext, FilterRequest.SEARCHPOLIST);
        filterRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        // The ten strings go to the request unparsed, unlike postQueryCondition, which converts
        // the numeric ones to int.
        filterRequest.setPoQueryParams(POID, vendorName, vendorSysNo, productName, productSysNo, dateFromCreate,
                dateToCreate, status, poType, webSiteSysNo);
        filterRequest.request(new JsonHandler<BaseResponse>() {

            // The body is read only as a plain BaseResponse here, so listeners get no
            // FilterResponse-specific data.
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] response) {
                Logger.d("searchPoList", StringUtils.byteArrayToString(response));
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onRightResult(BaseResponse result, String info,
                                         String requestURI) {
                // It carries the whole response.
                SearchEvent searchEvent = new SearchEvent(true, result.getErrorInfo());
                searchEvent.setBaseResponse(result);

                postEvent(searchEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] errorResponse, Throwable error) {
                Logger.d("searchPoList", getRequestURI().toString());
                super.onFailure(statusCode, headers, errorResponse, error);
            }

            @Override
            public void onFinalFailure(FailureType failureType,
                                          String requestURI, BaseResponse response) {
                // Same split as getPoListQuery: error info is taken from the response only for
                // ABNORMAL_RESULT, and null is used otherwise.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    SearchEvent searchEvent = new SearchEvent(false, response.getErrorInfo());
                    postEvent(searchEvent);
                } else {
                    SearchEvent searchEvent = new SearchEvent(false, null);
                    postEvent(searchEvent);
                }
            }
        });
    }
}
