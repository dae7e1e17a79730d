/*
 * Runs the performance-report queries (department, salesperson, customer, dropdown search
 * conditions and per-customer order details) and reports each outcome as an event sent through the
 * inherited postEvent. Each public method follows the same path: build a PerformanceRequest with
 * an endpoint constant, set GET, fill the query through the matching setter, then call request()
 * with a JsonHandler typed to the expected response class. Nothing is returned to the caller.
 * Results arrive only as posted events, so screens must subscribe to the event classes used here.
 * No state is kept between calls; every call builds its own request and handler.
 */
package com.bravoro.erp.workspace.department;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.entity.CtmDetailEvent;
import com.bravoro.erp.entity.CtmDetailResponse;
import com.bravoro.erp.entity.CtmPerformanceEvent;
import com.bravoro.erp.entity.CtmPerformanceResponse;
import com.bravoro.erp.entity.PerformanceEvent;
import com.bravoro.erp.entity.PerformanceResponse;
import com.bravoro.erp.entity.SearchConditionEvent;
import com.bravoro.erp.entity.SearchConditionResponse;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Declares no fields of its own; the mContext handed to every request is the context passed
 * through to BaseLogic.
 */
public class PerformanceLogic extends BaseLogic {
    public PerformanceLogic(Context context) {
        super(context);
    }

    /**
     * 部门业绩
     * @param PageIndex 页码
     * @param RType 类型
     * @param Time 时间
     * @param CustomerType 客户类型
     * @param DeptSysNo 部门
     * @param OrderField 排序字段
     * @param isMore     是否为上拉加载更多
     */
    public void GetDeptSalesPerformance(final int PageIndex, final int RType, final String Time, final String CustomerType, final String DeptSysNo, final String OrderField, final boolean isMore) {
        // The DPT constant picks the department endpoint in PerformanceRequest's constructor;
        // passing a constant outside the switch there leaves the URL null.
        PerformanceRequest logicDTO = new PerformanceRequest(mContext,PerformanceRequest.DPT);
        logicDTO.setRequestMethod(RequestManager.RequestMethod.GET);
        // PageIndex and RType are sent as decimal strings, so page 2 of type 1 becomes
        // "PageIndex=2" and "RType=1"; the String arguments go into the query unchanged.
        logicDTO.setGetDptPerformanceParams(PageIndex, RType, Time, CustomerType, DeptSysNo, OrderField);
        // The anonymous handler closes over the final parameters RType and isMore, so the event
        // built later can say which report type it answers and whether its rows belong to a
        // load-more page.
        logicDTO.request(new JsonHandler<PerformanceResponse>() {
            @Override
            public Class<PerformanceResponse> getResponseClass() {
                // Tells JsonHandler which class to parse the body into; it must agree with the
                // generic type, or onRightResult would get the wrong type.
                return PerformanceResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Logs the raw body under the "devuser" tag before handing it on; the super call
                // is needed, because this override would otherwise replace JsonHandler's own
                // onSuccess handling.
                Logger.d("devuser", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PerformanceResponse response, String successMsg, String url) {
                // A success event carries the parsed response plus the server's error info as its
                // message, along with the RType and isMore values captured at call time.
                PerformanceEvent event = new PerformanceEvent(true, response.getErrorInfo());
                event.setType(RType);
                event.setMore(isMore);
                event.setResponse(response);
                PerformanceLogic.this.postEvent(event);
            }

            // ABNORMAL_RESULT is the only failure type that reads error info from the server
            // response; every other failure posts a null message. Failure events carry RType and
            // isMore but no response.
            @Override
            public void onFinalFailure(FailureType type, String errorMsg, BaseResponse response) {
                if (type == FailureType.ABNORMAL_RESULT) {
                    PerformanceEvent event = new PerformanceEvent(false, response.getErrorInfo());
                    event.setType(RType);
                    event.setMore(isMore);
                    PerformanceLogic.this.postEvent(event);
                } else {
                    PerformanceEvent event = new PerformanceEvent(false, null);
                    event.setType(RType);
                    event.setMore(isMore);
                    PerformanceLogic.this.postEvent(event);
                }
            }
        });
    }

    /**
     * 销售员业绩
     * @param PageIndex  页码
     * @param RType      类型
     * @param Time       时间
     * @param DeptSysNo  部门
     * @param OrderField 排序字段
     * @param isMore     是否为上拉加载更多
     */
    public void GetSalesmanSalesPerformance(final int PageIndex, final int RType, final String Time, final String DeptSysNo, final String OrderField, final boolean isMore) {
        // Same flow as the department method but on the SALE endpoint, and the query has no
        // CustomerType.
        PerformanceRequest logicDTO = new PerformanceRequest(mContext,PerformanceRequest.SALE);
        logicDTO.setRequestMethod(RequestManager.RequestMethod.GET);
        logicDTO.setGetSalePerformanceParams(PageIndex, RType, Time, DeptSysNo, OrderField);
        // Success and failure here post the same PerformanceEvent class with the same fields as
        // the department method, so a subscriber cannot tell the two reports apart by event class
        // alone.
        logicDTO.request(new JsonHandler<PerformanceResponse>() {
            @Override
            public Class<PerformanceResponse> getResponseClass() {
                return PerformanceResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("devuser", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PerformanceResponse response, String successMsg, String url) {
                PerformanceEvent event = new PerformanceEvent(true, response.getErrorInfo());
                event.setType(RType);
                event.setMore(isMore);
                event.setResponse(response);
                PerformanceLogic.this.postEvent(event);
            }

            // Same split as the department handler: only ABNORMAL_RESULT reads server error info,
            // and both branches keep RType and isMore.
            @Override
            public void onFinalFailure(FailureType type, String errorMsg, BaseResponse response) {
                if (type == FailureType.ABNORMAL_RESULT) {
                    PerformanceEvent event = new PerformanceEvent(false, response.getErrorInfo());
                    event.setType(RType);
                    event.setMore(isMore);
                    PerformanceLogic.this.postEvent(event);
                } else {
                    PerformanceEvent event = new PerformanceEvent(false, null);
                    event.setType(RType);
                    event.setMore(isMore);
                    PerformanceLogic.this.postEvent(event);
                }
            }
        });
    }

    /**
     * 获取下拉数据
     * @param SType 下拉数据类型
     */
    public void GetPerformanceSearchCondition(final int SType) {
        // The CONDITION endpoint takes only SType, which selects the kind of dropdown data to
        // return.
        PerformanceRequest logicDTO = new PerformanceRequest(mContext,PerformanceRequest.CONDITION);
        logicDTO.setRequestMethod(RequestManager.RequestMethod.GET);
        logicDTO.setGetPerformanceConditionParams(SType);
        logicDTO.request(new JsonHandler<SearchConditionResponse>() {
            @Override
            public Class<SearchConditionResponse> getResponseClass() {
                return SearchConditionResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("devuser", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(SearchConditionResponse response, String successMsg, String url) {
                // On success SType is copied onto the event, so a subscriber can route the data to
                // the dropdown it was requested for.
                SearchConditionEvent event = new SearchConditionEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setType(SType);
                PerformanceLogic.this.postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorMsg, BaseResponse response) {
                // Neither failure branch calls setType, so a failed condition event does not say
                // which SType was asked for; with several dropdowns loading at once, a subscriber
                // cannot match a failure to its request.
                if (type == FailureType.ABNORMAL_RESULT) {
                    SearchConditionEvent event = new SearchConditionEvent(false, response.getErrorInfo());
                    PerformanceLogic.this.postEvent(event);
                } else {
                    SearchConditionEvent event = new SearchConditionEvent(false, null);
                    PerformanceLogic.this.postEvent(event);
                }
            }
        });
    }

    /**
     * 客户业绩
     * @param PageIndex 页码
     * @param RType 类型
     * @param Time 时间
     * @param DeptSysNo 部门
     * @param OrderField 排序字段
     * @param CustomerId 客户编号
     * @param ContactPhone 联系方式
     * @param CustomerAddressName 客户地址
     * @param SalesmanName 销售员名字
     * @param SalesmanSysNo 销售员ID
     * @param isMore     是否为上拉加载更多
     */
    public void GetCustomerSalesPerformance(final int PageIndex, final int RType, final String Time, final String DeptSysNo,
                                            final String OrderField, final String CustomerId, final String ContactPhone,
                                            final String CustomerAddressName, final String SalesmanName, final String SalesmanSysNo, final boolean isMore) {
        // The CUSTOMER endpoint takes the widest query: PageIndex and RType as numbers plus eight
        // strings, which the setter adds in the same order they are passed here.
        PerformanceRequest logicDTO = new PerformanceRequest(mContext,PerformanceRequest.CUSTOMER);
        logicDTO.setRequestMethod(RequestManager.RequestMethod.GET);
        logicDTO.setCustomerPerformanceParams(PageIndex, RType, Time, DeptSysNo, OrderField, CustomerId, ContactPhone, CustomerAddressName, SalesmanName, SalesmanSysNo);
        // Customer results use their own response and event classes (CtmPerformanceResponse,
        // CtmPerformanceEvent), separate from the department and salesperson PerformanceEvent.
        logicDTO.request(new JsonHandler<CtmPerformanceResponse>() {
            @Override
            public Class<CtmPerformanceResponse> getResponseClass() {
                return CtmPerformanceResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("devuser", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(CtmPerformanceResponse response, String successMsg, String url) {
                // Sets the same fields as the other list reports (response, RType, isMore), only
                // in a different order.
                CtmPerformanceEvent event = new CtmPerformanceEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setType(RType);
                event.setMore(isMore);
                PerformanceLogic.this.postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String errorMsg, BaseResponse response) {
                // Failures keep RType and isMore, so the subscriber can still tell which list and
                // which paging step failed.
                if (type == FailureType.ABNORMAL_RESULT) {
                    CtmPerformanceEvent event = new CtmPerformanceEvent(false, response.getErrorInfo());
                    event.setType(RType);
                    event.setMore(isMore);
                    PerformanceLogic.this.postEvent(event);
                } else {
                    CtmPerformanceEvent event = new CtmPerformanceEvent(false, null);
                    event.setType(RType);
                    event.setMore(isMore);
                    PerformanceLogic.this.postEvent(event);
                }
            }
        });
    }

    /**
     * 客户订单明细
     * @param PageIndex  页码
     * @param Time       时间
     * @param SalesmanSysNo   业务员编号
     * @param CustomerAddressSysNo 客户地址编号
     * @param isMore     是否为上拉加载更多
     */
    public void GetOrderProducts(final int PageIndex, final String SalesmanSysNo, final String CustomerAddressSysNo, final String Time, final boolean isMore) {
        // The ORDER endpoint has no RType; the method's argument order (SalesmanSysNo,
        // CustomerAddressSysNo, Time) matches the setter, while the setter adds Time to the query
        // before the two numbers.
        PerformanceRequest logicDTO = new PerformanceRequest(mContext,PerformanceRequest.ORDER);
        logicDTO.setRequestMethod(RequestManager.RequestMethod.GET);
        logicDTO.setGetOrderProductsParams(PageIndex, SalesmanSysNo, CustomerAddressSysNo, Time);
        // Order details parse into CtmDetailResponse and post CtmDetailEvent, the only result here
        // that carries no type value.
        logicDTO.request(new JsonHandler<CtmDetailResponse>() {
            @Override
            public Class<CtmDetailResponse> getResponseClass() {
                return CtmDetailResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                Logger.d("devuser", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(CtmDetailResponse response, String responseString, String uri) {
                // Only isMore is set besides the response, since this query has no report type to
                // echo back.
                CtmDetailEvent event = new CtmDetailEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setMore(isMore);
                PerformanceLogic.this.postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String code, BaseResponse response) {
                // Same two-way split as the other handlers: ABNORMAL_RESULT takes its message from
                // the server response, and any other failure posts a null message; isMore is kept
                // in both branches.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    CtmDetailEvent event = new CtmDetailEvent(false, response.getErrorInfo());
                    event.setMore(isMore);
                    PerformanceLogic.this.postEvent(event);
                } else {
                    CtmDetailEvent event = new CtmDetailEvent(false, null);
                    event.setMore(isMore);
                    PerformanceLogic.this.postEvent(event);
                }
            }
        });
    }
}
