/*
 * Fetches sales, customer sales and visit execution reports, their time choices and the department
 * list from the server, and turns each outcome into an event posted through BaseLogic for the
 * report screens. Each method builds a GET request on the base parameters plus its own filters,
 * then parses the JSON reply into its response class. It then posts either a success event
 * carrying that response or a failure event. The paged report calls reject negative page numbers,
 * show the page loading dialog until a reply or final failure, and flag page 0 as a refresh. Time
 * choice calls run without a dialog, and the department call stores its result in MemoryData.
 */
package com.bravoro.erp.workspace.report.biz;

import android.content.Context;
import android.util.Log;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.URLs;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.report.model.event.CustomerSalesEvent;
import com.bravoro.erp.workspace.report.model.event.CustomerTimeEvent;
import com.bravoro.erp.workspace.report.model.event.ReportEvent;
import com.bravoro.erp.workspace.report.model.event.ReportTimeEvent;
import com.bravoro.erp.workspace.report.model.event.VisitExecutionEvent;
import com.bravoro.erp.workspace.report.model.event.VisitExecutionTimeEvent;
import com.bravoro.erp.workspace.report.model.response.CustomerSalesResponse;
import com.bravoro.erp.workspace.report.model.response.ReportDptResponse;
import com.bravoro.erp.workspace.report.model.response.ReportResponse;
import com.bravoro.erp.workspace.report.model.response.ReportTimeResponse;
import com.bravoro.erp.workspace.report.model.response.VisitExecutionResponse;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * Keeps no state of its own. mContext, the page loading dialog helpers and postEvent come from
 * BaseLogic, and each call builds and sends its own request.
 */
public class ReportLogic extends BaseLogic {

    public ReportLogic(Context context) {
        super(context);
    }

    /**
     * Shortcut for the five-argument form with no sort field.
     */
    public void getReportData(int pageIndex, int type, String deptId, String time) {
        getReportData(pageIndex, type, deptId, time, null);
    }

    /**
     * pageIndex is final so the anonymous handler can read it. Example: pageIndex 0 sends
     * PageIndex=0 and posts a ReportEvent marked as a refresh; pageIndex 2 posts one not marked as
     * a refresh; pageIndex -1 returns at once with no request, no dialog and no event.
     */
    public void getReportData(final int pageIndex, int type, String deptId, String time,
                              String order) {
        // The check runs before the dialog is shown, so an early return leaves nothing to dismiss.
        if (pageIndex < 0) {
            return;
        }

        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://api.erp.example/IReport/SalesPerformance");
        // The filters are added to the base parameters, so the common fields every request carries
        // are kept; deptId, time and order go in as given.
        RequestParams requestParams = request.getBaseRequestParams();
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("DeptSysNo", deptId);
        requestParams.put("RType", type);
        requestParams.put("Time", time);
        requestParams.put("OrderField", order);
        request.setRequestParams(requestParams);

        // The dialog is dismissed both in onRightResult and in onFinalFailure.
        showPageLoadingDialog();
        request.request(new JsonHandler<ReportResponse>() {

            // Tells JsonHandler which class to parse the reply body into.
            @Override
            public Class<ReportResponse> getResponseClass() {
                return ReportResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[]
                    responseBytes) {
                // Logs the raw reply body under a debug tag, then defers to JsonHandler so its own
                // handling of the reply still runs.
                Logger.d("getreportdata", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            // Runs with the parsed reply once the server reports success; the event is posted
            // before the dialog is dismissed.
            @Override
            public void onRightResult(ReportResponse response, String json, String
                    uri) {
                // 是否是首页
                boolean isRefresh = pageIndex == 0;
                // The success event is also given the reply's own error info, and it carries the
                // whole parsed response for the subscriber.
                ReportEvent event = new ReportEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setRefresh(isRefresh);
                postEvent(event);
                dismissPageLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBytes, Throwable error) {
                super.onFailure(statusCode, headers, responseBytes, error);
                // Adds the request URI to the debug log after the parent failure handling; the
                // other report methods leave onFailure as inherited.
                Log.d("report_debug", "Request Uri=" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse
                    response) {
                // The dialog is closed first, so it goes away whichever failure branch runs.
                dismissPageLoadingDialog();
                // For ABNORMAL_RESULT the reply's error info is read, so response must be present
                // in that case. For every other failure type response is not read, and the event
                // carries null error info.
                if (type == FailureType.ABNORMAL_RESULT) {
                    ReportEvent event = new ReportEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    ReportEvent event = new ReportEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }


    /**
     * Shortcut for the five-argument customer sales call with no sort field.
     */
    public void getCustomerSalesReportData(int pageIndex, int type, String deptId, String time) {
        getCustomerSalesReportData(pageIndex, type, deptId, time, null);
    }

    /**
     * Same guard, parameters and steps as getReportData, but sent to the customer sales endpoint
     * and posting CustomerSalesEvent; pageIndex is final for the anonymous handler.
     */
    public void getCustomerSalesReportData(final int pageIndex, int type, String deptId, String time,
                                           String order) {
        if (pageIndex < 0) {
            return;
        }

        // A new request object is made on each call, so parameters never carry over between calls.
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://api.erp.example/IReport/CustomerSales");
        RequestParams requestParams = request.getBaseRequestParams();
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("DeptSysNo", deptId);
        requestParams.put("RType", type);
        requestParams.put("Time", time);
        requestParams.put("OrderField", order);
        request.setRequestParams(requestParams);

        showPageLoadingDialog();
        request.request(new JsonHandler<CustomerSalesResponse>() {

            @Override
            public Class<CustomerSalesResponse> getResponseClass() {
                return CustomerSalesResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[]
                    responseBytes) {
                Logger.d("getreportdata", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(CustomerSalesResponse response, String json, String
                    uri) {
                // 是否是首页
                boolean isRefresh = pageIndex == 0;
                CustomerSalesEvent event = new CustomerSalesEvent(true, response.getErrorInfo());
                event.setResponse(response);
                // Refresh is true only when pageIndex is 0, as in getReportData.
                event.setRefresh(isRefresh);
                postEvent(event);
                dismissPageLoadingDialog();
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse
                    response) {
                // Closes the dialog before posting, then passes on the reply's error info only for
                // ABNORMAL_RESULT, and null for other failure types.
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    CustomerSalesEvent event = new CustomerSalesEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    CustomerSalesEvent event = new CustomerSalesEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }


    /**
     * Loads the time choices for the sales report and posts ReportTimeEvent. There is no page
     * check and no loading dialog, so the event is the only sign of the outcome.
     */
    public void getSalesTimeOpt(int type) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://api.erp.example/IReport/SalesTimeOpt");
        RequestParams requestParams = request.getBaseRequestParams();
        // RType is the only filter; no page, department or time is sent.
        requestParams.put("RType", type);
        request.setRequestParams(requestParams);
        request.request(new JsonHandler<ReportTimeResponse>() {

            @Override
            public Class<ReportTimeResponse> getResponseClass() {
                return ReportTimeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[]
                    responseBytes) {
                Logger.d("getreportdata", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(ReportTimeResponse response, String json, String
                    uri) {
                // The event carries the parsed time options for the subscriber.
                ReportTimeEvent event = new ReportTimeEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse
                    response) {
                // Error info from the reply is used only for ABNORMAL_RESULT; any other failure
                // posts null.
                if (type == FailureType.ABNORMAL_RESULT) {
                    ReportTimeEvent event = new ReportTimeEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    ReportTimeEvent event = new ReportTimeEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Sends the same SalesTimeOpt request with the same RType as getSalesTimeOpt but posts
     * CustomerTimeEvent, so its subscribers can tell this reply from the sales report's.
     */
    public void getCustomerSalesTimeOpt(int type) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://api.erp.example/IReport/SalesTimeOpt");
        RequestParams requestParams = request.getBaseRequestParams();
        requestParams.put("RType", type);
        request.setRequestParams(requestParams);
        request.request(new JsonHandler<ReportTimeResponse>() {

            @Override
            public Class<ReportTimeResponse> getResponseClass() {
                return ReportTimeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[]
                    responseBytes) {
                Logger.d("getreportdata", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(ReportTimeResponse response, String json, String
                    uri) {
                // Only the event type differs from the getSalesTimeOpt handler.
                CustomerTimeEvent event = new CustomerTimeEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse
                    response) {
                if (type == FailureType.ABNORMAL_RESULT) {
                    CustomerTimeEvent event = new CustomerTimeEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    CustomerTimeEvent event = new CustomerTimeEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Again the SalesTimeOpt request, this time posting VisitExecutionTimeEvent; the success and
     * failure branches mirror getSalesTimeOpt.
     */
    public void getVisitExecutionTimeOpt(int type) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://api.erp.example/IReport/SalesTimeOpt");
        RequestParams requestParams = request.getBaseRequestParams();
        requestParams.put("RType", type);
        request.setRequestParams(requestParams);
        request.request(new JsonHandler<ReportTimeResponse>() {

            @Override
            public Class<ReportTimeResponse> getResponseClass() {
                return ReportTimeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[]
                    responseBytes) {
                Logger.d("getreportdata", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(ReportTimeResponse response, String json, String
                    uri) {
                VisitExecutionTimeEvent event = new VisitExecutionTimeEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse
                    response) {
                // Same failure branches as getSalesTimeOpt, with VisitExecutionTimeEvent.
                if (type == FailureType.ABNORMAL_RESULT) {
                    VisitExecutionTimeEvent event = new VisitExecutionTimeEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    VisitExecutionTimeEvent event = new VisitExecutionTimeEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }


    /**
     * Shortcut for the five-argument visit execution call with no sort field.
     */
    public void getVisitExecutionReportData(int pageIndex, int type, String deptId, String time) {
        getVisitExecutionReportData(pageIndex, type, deptId, time, null);
    }

    /**
     * Mirrors getReportData against the visit execution endpoint: negative pages are dropped, the
     * dialog is shown while waiting, and VisitExecutionEvent is posted with the refresh flag set
     * for page 0.
     */
    public void getVisitExecutionReportData(final int pageIndex, int type, String deptId, String time,
                                            String order) {
        if (pageIndex < 0) {
            return;
        }
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://api.erp.example/IReport/VisitExecute");
        RequestParams requestParams = request.getBaseRequestParams();
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("DeptSysNo", deptId);
        requestParams.put("RType", type);
        requestParams.put("Time", time);
        requestParams.put("OrderField", order);
        request.setRequestParams(requestParams);

        showPageLoadingDialog();
        request.request(new JsonHandler<VisitExecutionResponse>() {

            @Override
            public Class<VisitExecutionResponse> getResponseClass() {
                return VisitExecutionResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[]
                    responseBytes) {
                // Logs under the same debug tag as the other report calls.
                Logger.d("getreportdata", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(VisitExecutionResponse response, String json, String
                    uri) {
                // 是否是首页
                boolean isRefresh = pageIndex == 0;
                VisitExecutionEvent event = new VisitExecutionEvent(true, response.getErrorInfo());
                // The parsed visit execution response travels inside the event.
                event.setResponse(response);
                event.setRefresh(isRefresh);
                postEvent(event);
                dismissPageLoadingDialog();
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse
                    response) {
                // Dismisses the dialog, then posts a failure event that has error info only for
                // ABNORMAL_RESULT.
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    VisitExecutionEvent event = new VisitExecutionEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    VisitExecutionEvent event = new VisitExecutionEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Loads the department tree the report filters pick from into MemoryData, silently: no dialog,
     * no event, and a failure leaves the list as it was.
     */
    public void getReportDpt() {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl(URLs.GET_REPORT_DPT);
        // Only the base parameters are sent, with no filters.
        request.setRequestParams(request.getBaseRequestParams());
        request.request(new JsonHandler<ReportDptResponse>() {

            @Override
            public Class<ReportDptResponse> getResponseClass() {
                return ReportDptResponse.class;
            }

            @Override
            public void onRightResult(ReportDptResponse response, String json, String uri) {
                // On success the reply's data list goes straight into MemoryData, where other code
                // reads it.
                MemoryData.setReportDptList(response.getData());
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
            }
        });
    }
}
