/*
 * Sends visit-plan and customer lookup requests to the backend through CommonRequest and reports
 * the outcomes asynchronously. Plan results are posted as event objects, and lookup data is stored
 * in MemoryData. Each request method starts from the base request parameters, adds its own query
 * fields and issues a GET. The plan methods show a page loading dialog before the request, and
 * their JsonHandler callbacks dismiss it on a result or a final failure. No method returns data,
 * so callers must subscribe to the events or read MemoryData afterwards. The two customer lookups
 * show no dialog, post no event and ignore final failures.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.biz;

import android.content.Context;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.storemanagement.model.response.CustomerAreaResponse;
import com.bravoro.erp.workspace.storemanagement.model.response.CustomerManagerResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.AddPlanListEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.AllPlanEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.AllPlanListEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.DeleteVisitEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.RecommendPlanEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.UpdateTimeEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.VisitPlanEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.AddPlanListResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.RecommendVisitResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.UpdateTimeResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.VisitPlanResponse;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each public method builds and fires its own request and anonymous JsonHandler, so the methods
 * share no per-request state beyond mContext and the dialog helpers inherited from BaseLogic.
 */
public class VisitPlanLogic extends BaseLogic {
    /**
     * The context goes to BaseLogic, which exposes it as mContext for building every CommonRequest
     * here.
     */
    public VisitPlanLogic(Context context) {
        super(context);
    }

    /**
     * Uses matches(), so the whole string must fit the pattern: a 1 followed by exactly ten more
     * digits, eleven characters in all. For example, "12345678901" passes, while "22345678901"
     * (wrong first digit), "1234567890" (ten digits) and " 12345678901" (leading space) fail. A
     * null argument makes Pattern.matcher throw a NullPointerException rather than return false.
     */
    public boolean checkPhoneNumber(String phoneNumber) {
        Pattern p = Pattern.compile("^1\\d{10}$"); // 验证手机号
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    /**
     * Requests one page of visit plans near lat/lng and posts a VisitPlanEvent. isLoadMore is not
     * sent to the server; it is echoed on every event so the receiver can tell whether to append
     * the page or replace the list.
     */
    public void getVisitPlanList(int pageIndex, final int visitType, final boolean isLoadMore, String lat, String lng) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp-backend.example/IVisit/GetVisitList");
        // The base parameters are fetched first and then extended, so every field put here travels
        // alongside the common ones once setRequestParams is called below.
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("VisitType", visitType);
        requestParams.put("Lat", lat);
        requestParams.put("Lng", lng);

        commonRequest.setRequestParams(requestParams);
        // The dialog is shown before the request starts, so each callback that ends the request
        // must dismiss it. Here onRightResult and onFinalFailure both do.
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<VisitPlanResponse>() {

            @Override
            public Class<VisitPlanResponse> getResponseClass() {
                return VisitPlanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Logs the raw body and then calls super, so the handler's own processing of the
                // bytes still runs. Dropping the super call would leave only the log.
                Logger.d("getVisitList", StringUtils.byteArrayToString(bytes));
                super.onSuccess(statusCode, headers, bytes);
            }

            @Override
            public void onRightResult(VisitPlanResponse response, String responseString, String responseJson) {
                dismissPageLoadingDialog();
                // The success event still carries the response's error info alongside the full
                // response, so a receiver can show any server message even on success.
                VisitPlanEvent getEvent = new VisitPlanEvent(true, response.getErrorInfo());
                getEvent.setResponse(response);
                getEvent.setLoadMore(isLoadMore);
                postEvent(getEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String responseString, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // Only an ABNORMAL_RESULT failure takes its message from baseResponse. Every other
                // failure type posts a null message, so receivers must handle a missing error
                // text. Both branches keep the isLoadMore flag.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    VisitPlanEvent getEvent = new VisitPlanEvent(false, baseResponse.getErrorInfo());
                    getEvent.setLoadMore(isLoadMore);
                    postEvent(getEvent);
                } else {
                    VisitPlanEvent getEvent = new VisitPlanEvent(false, null);
                    getEvent.setLoadMore(isLoadMore);
                    postEvent(getEvent);
                }
            }
        });
    }

    /**
     * Hits the same GetVisitList endpoint as getVisitPlanList, but adds a Query filter. It parses
     * the reply as RecommendVisitResponse and posts a RecommendPlanEvent, so only subscribers to
     * that event type see the result.
     */
    public void getRecommendPlanList(int pageIndex, int visitType, final boolean isLoadMore, String lat, String lng, String query) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp-backend.example/IVisit/GetVisitList");
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("VisitType", visitType);
        requestParams.put("Lat", lat);
        requestParams.put("Lng", lng);
        // Query is put as given, so an empty or null search string is passed straight to
        // RequestParams.
        requestParams.put("Query", query);

        commonRequest.setRequestParams(requestParams);
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<RecommendVisitResponse>() {

            @Override
            public Class<RecommendVisitResponse> getResponseClass() {
                return RecommendVisitResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Logger.d("getVisitList", StringUtils.byteArrayToString(bytes));
                super.onSuccess(statusCode, headers, bytes);
            }

            @Override
            public void onRightResult(RecommendVisitResponse response, String responseString, String responseJson) {
                dismissPageLoadingDialog();
                // The success event carries the parsed response, the error info and the isLoadMore
                // flag. The failure branches below carry only a message and the flag, with no
                // response.
                RecommendPlanEvent getEvent = new RecommendPlanEvent(true, response.getErrorInfo());
                getEvent.setResponse(response);
                getEvent.setLoadMore(isLoadMore);
                postEvent(getEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String responseString, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    RecommendPlanEvent getEvent = new RecommendPlanEvent(false, baseResponse.getErrorInfo());
                    getEvent.setLoadMore(isLoadMore);
                    postEvent(getEvent);
                } else {
                    RecommendPlanEvent getEvent = new RecommendPlanEvent(false, null);
                    getEvent.setLoadMore(isLoadMore);
                    postEvent(getEvent);
                }
            }
        });
    }

    /**
     * Sends exactly the same request and response type as getRecommendPlanList. The only
     * difference is that results arrive as AllPlanEvent, which lets two screens query the same
     * endpoint without receiving each other's pages.
     */
    public void getAllPlanList(int pageIndex, int visitType, final boolean isLoadMore, String lat, String lng, String query) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp-backend.example/IVisit/GetVisitList");
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("VisitType", visitType);
        requestParams.put("Lat", lat);
        requestParams.put("Lng", lng);
        requestParams.put("Query", query);

        commonRequest.setRequestParams(requestParams);
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<RecommendVisitResponse>() {

            @Override
            public Class<RecommendVisitResponse> getResponseClass() {
                return RecommendVisitResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Logger.d("getVisitList", StringUtils.byteArrayToString(bytes));
                super.onSuccess(statusCode, headers, bytes);
            }

            @Override
            public void onRightResult(RecommendVisitResponse response, String responseString, String responseJson) {
                dismissPageLoadingDialog();
                // Wrapping the same RecommendVisitResponse in an AllPlanEvent is what routes this
                // reply to the all-plans receiver rather than the recommend one.
                AllPlanEvent getEvent = new AllPlanEvent(true, response.getErrorInfo());
                getEvent.setResponse(response);
                getEvent.setLoadMore(isLoadMore);
                postEvent(getEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String responseString, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    AllPlanEvent getEvent = new AllPlanEvent(false, baseResponse.getErrorInfo());
                    getEvent.setLoadMore(isLoadMore);
                    postEvent(getEvent);
                } else {
                    AllPlanEvent getEvent = new AllPlanEvent(false, null);
                    getEvent.setLoadMore(isLoadMore);
                    postEvent(getEvent);
                }
            }
        });
    }

    /**
     * Fetches the customer sales-man list and hands it to MemoryData.setCtManagerList. No dialog
     * is shown and no event is posted, so callers must read MemoryData after the request has
     * finished.
     */
    public void getCustomerManager() {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        // Only the base parameters are sent; this lookup takes no filter.
        commonRequest.setRequestParams(commonRequest.getBaseRequestParams());
        commonRequest.setUrl("https://api.erp-backend.example/ICustomer/GetCustomerSalesMan");
        commonRequest.request(new JsonHandler<CustomerManagerResponse>() {

            @Override
            public Class<CustomerManagerResponse> getResponseClass() {
                return CustomerManagerResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Logger.d("get customer managers", StringUtils.byteArrayToString(bytes));
                super.onSuccess(statusCode, headers, bytes);
            }

            @Override
            public void onRightResult(CustomerManagerResponse response, String responseString, String responseJson) {
                // Whatever getData returns is passed on as is, including a null or empty list.
                MemoryData.setCtManagerList(response.getData());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // The failure is left to the base handler first, and then the request URI is
                // logged to show which call failed.
                super.onFailure(statusCode, headers, bytes, throwable);
                Logger.d("get customer managers ", "" + getRequestURI());
            }

            // A final failure does nothing, so MemoryData keeps whatever manager list it held
            // before, possibly none.
            @Override
            public void onFinalFailure(FailureType failureType, String responseString, BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Fetches the customer area data and stores it through MemoryData.setStoreProvinceList. It
     * follows the same silent pattern as getCustomerManager: no dialog, no event, and failures are
     * only logged.
     */
    public void getCustomerArea() {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setRequestParams(commonRequest.getBaseRequestParams());
        commonRequest.setUrl("https://api.erp-backend.example/ICustomer/GetArea");
        commonRequest.request(new JsonHandler<CustomerAreaResponse>() {

            @Override
            public Class<CustomerAreaResponse> getResponseClass() {
                return CustomerAreaResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Logger.d("get customer area", StringUtils.byteArrayToString(bytes));
                super.onSuccess(statusCode, headers, bytes);
            }

            @Override
            public void onRightResult(CustomerAreaResponse response, String responseString, String responseJson) {
                // This is the only place in this class that fills the province list. A failed call
                // leaves it unchanged.
                MemoryData.setStoreProvinceList(response.getData());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(statusCode, headers, bytes, throwable);
                Logger.d("get customer area ", "" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String responseString, BaseResponse baseResponse) {
            }
        });
    }

    /**
     * Deletes the plan identified by sysNo and posts DeleteVisitEvent(true) when the call
     * succeeds. The event carries only a flag, with no message or response.
     */
    public void deleteVisitPlan(String sysNo) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp-backend.example/IVisit/DeleteVisitPlan");
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("SysNo", sysNo);

        commonRequest.setRequestParams(requestParams);
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Logger.d("delete", StringUtils.byteArrayToString(bytes));
                super.onSuccess(statusCode, headers, bytes);
            }

            @Override
            public void onRightResult(BaseResponse response, String responseString, String responseJson) {
                dismissPageLoadingDialog();
                // The dialog is dismissed before posting, so a receiver reacting to the event, for
                // example by reloading, does not find the old dialog still on screen.
                postEvent(new DeleteVisitEvent(true));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(statusCode, headers, bytes, throwable);
                Logger.d("delete ", "" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String responseString, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // Only an ABNORMAL_RESULT failure posts DeleteVisitEvent(false). For any other
                // failure type the dialog closes but no event is posted at all, so a receiver
                // waiting on this event hears nothing.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new DeleteVisitEvent(false));
                }
            }
        });
    }

    /**
     * Sends a new visit time and visit type for the plan sysNo to UpdateVisitTime. It posts an
     * UpdateTimeEvent with the parsed response on success. Unlike the list calls, it carries no
     * isLoadMore flag.
     */
    public void updateVisitTime(String sysNo, String visitTime, int visitType) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp-backend.example/IVisit/UpdateVisitTime");
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("SysNo", sysNo);
        requestParams.put("VisitTime", visitTime);
        requestParams.put("VisitType", visitType);

        commonRequest.setRequestParams(requestParams);
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<UpdateTimeResponse>() {

            @Override
            public Class<UpdateTimeResponse> getResponseClass() {
                return UpdateTimeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Logger.d("update", StringUtils.byteArrayToString(bytes));
                super.onSuccess(statusCode, headers, bytes);
            }

            @Override
            public void onRightResult(UpdateTimeResponse response, String responseString, String responseJson) {
                dismissPageLoadingDialog();
                // Both the error info and the full UpdateTimeResponse travel on the success event,
                // so the receiver can read whatever the server returned about the updated plan.
                UpdateTimeEvent getEvent = new UpdateTimeEvent(true, response.getErrorInfo());
                getEvent.setResponse(response);
                postEvent(getEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(statusCode, headers, bytes, throwable);
                Logger.d("update ", "" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String responseString, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // Failure events mirror the list calls: ABNORMAL_RESULT supplies baseResponse's
                // message, and every other failure type supplies null.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    UpdateTimeEvent getEvent = new UpdateTimeEvent(false, baseResponse.getErrorInfo());
                    postEvent(getEvent);
                } else {
                    UpdateTimeEvent getEvent = new UpdateTimeEvent(false, null);
                    postEvent(getEvent);
                }
            }
        });
    }

    /**
     * Calls the same UpdateVisitTime endpoint with the same three fields as updateVisitTime, but
     * parses the reply as AddPlanListResponse. visitType is final because both callbacks read it
     * to decide which event type to post.
     */
    public void addToPlanList(String sysNo, String visitTime, final int visitType) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp-backend.example/IVisit/UpdateVisitTime");
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        requestParams.put("SysNo", sysNo);
        requestParams.put("VisitTime", visitTime);
        requestParams.put("VisitType", visitType);

        commonRequest.setRequestParams(requestParams);
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<AddPlanListResponse>() {

            @Override
            public Class<AddPlanListResponse> getResponseClass() {
                return AddPlanListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                Logger.d("addToPlanList", StringUtils.byteArrayToString(bytes));
                super.onSuccess(statusCode, headers, bytes);
            }

            @Override
            public void onRightResult(AddPlanListResponse response, String responseString, String responseJson) {
                dismissPageLoadingDialog();
                // visitType decides the event class. For example, 0 posts AllPlanListEvent, while
                // 1 or any other non-zero value posts AddPlanListEvent. Changing this test changes
                // which subscribers receive the result.
                if (visitType == 0) {
                    AllPlanListEvent getEvent = new AllPlanListEvent(true, response.getErrorInfo());
                    getEvent.setResponse(response);
                    postEvent(getEvent);
                } else {
                    AddPlanListEvent getEvent = new AddPlanListEvent(true, response.getErrorInfo());
                    getEvent.setResponse(response);
                    postEvent(getEvent);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(statusCode, headers, bytes, throwable);
                Logger.d("addToPlanList ", "" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String responseString, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // Failures branch on visitType first and on failure type second, which gives four
                // outcomes. An ABNORMAL_RESULT with visitType 0 posts AllPlanListEvent with the
                // server message. Another failure type with visitType 0 posts AllPlanListEvent
                // with a null message. The same two cases with a non-zero visitType post
                // AddPlanListEvent instead.
                if (visitType == 0) {
                    if (failureType == FailureType.ABNORMAL_RESULT) {
                        AllPlanListEvent getEvent = new AllPlanListEvent(false, baseResponse.getErrorInfo());
                        postEvent(getEvent);
                    } else {
                        AllPlanListEvent getEvent = new AllPlanListEvent(false, null);
                        postEvent(getEvent);
                    }
                } else if (failureType == FailureType.ABNORMAL_RESULT) {
                    AddPlanListEvent getEvent = new AddPlanListEvent(false, baseResponse.getErrorInfo());
                    postEvent(getEvent);
                } else {
                    AddPlanListEvent getEvent = new AddPlanListEvent(false, null);
                    postEvent(getEvent);
                }
            }
        });
    }
}
