/*
 * Sends the driver-side statistical requests to the server and turns each reply into an event that
 * this logic posts. Each public method builds a StatisticalTablesRequest tagged with its own
 * integer kind and fills in that kind's parameters. It then shows the page loading dialog and
 * fires the request with an anonymous JsonHandler. That handler logs raw success and failure
 * bodies, maps a parsed reply to a success event carrying the response, and maps a final failure
 * to a failure event. The methods return nothing, so results reach callers only through the posted
 * events.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.driver.statistical.model.ConfirmEvent;
import com.bravoro.erp.workspace.driver.statistical.model.SetLossEvent;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalDetailsEvent;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalDetailsResponse;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalTablesEvent;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalTablesResponse;
import com.bravoro.erp.workspace.driver.statistical.network.StatisticalTablesRequest;

import cz.msebera.android.httpclient.Header;

/**
 * The context passed to the constructor is handed to BaseLogic and reused as mContext for every
 * request built here.
 */
public class StatisticalTablesLogic extends BaseLogic {

    public StatisticalTablesLogic(Context context) {
        super(context);
    }

    /**
     * Loads the table for one customer stop: the three identifiers go straight to setTablesParams,
     * and the answer arrives as a StatisticalTablesEvent.
     */
    public void getRACustomerDetailInfo(String raSysno, String addressSysno, String status) {
        StatisticalTablesRequest request = new StatisticalTablesRequest(mContext, 1);
        // The dialog is opened before the request is sent, so every way out of the handler below
        // must close it; here that happens in onRightResult and onFinalFailure.
        showPageLoadingDialog();
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setTablesParams(raSysno,addressSysno,status);
        request.request(new JsonHandler<StatisticalTablesResponse>() {
            @Override
            public Class<StatisticalTablesResponse> getResponseClass() {
                return StatisticalTablesResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
                // Logs the raw body as text, then passes it unchanged to the base handler.
                Logger.d("get tables onSuccess", StringUtils.byteArrayToString(responseString));
                super.onSuccess(statusCode, headers, responseString);
            }

            @Override
            public void onRightResult(StatisticalTablesResponse response, String json, String requestURI) {
                dismissPageLoadingDialog();
                // The success event carries the server's error info alongside the full response,
                // so a subscriber reads both from one object.
                StatisticalTablesEvent event = new StatisticalTablesEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);
                // Logs only the request URI, not the body; no event is posted from this callback,
                // since that is left to onFinalFailure.
                Logger.d("get tables onFailure", getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse errorResponse) {
                dismissPageLoadingDialog();
                // Only ABNORMAL_RESULT comes with a parsed error response to read error info from;
                // every other failure type posts a failure event with null info, so subscribers
                // must cope with a null message.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    StatisticalTablesEvent event = new StatisticalTablesEvent(false, errorResponse.getErrorInfo());
                    postEvent(event);
                } else {
                    StatisticalTablesEvent event = new StatisticalTablesEvent(false, null);
                    postEvent(event);
                }
            }

        });

    }

    /**
     * Fetches details for one customer, identified by a single system number, and reports through
     * StatisticalDetailsEvent using the same success and failure mapping as the table request.
     */
    public void getStatisticalDetails(String CustomerSysno) {

        StatisticalTablesRequest request = new StatisticalTablesRequest(mContext, 2);
        showPageLoadingDialog();
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setDetailsParams(CustomerSysno);

        request.request(new JsonHandler<StatisticalDetailsResponse>() {
            @Override
            public Class<StatisticalDetailsResponse> getResponseClass() {
                return StatisticalDetailsResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
                Logger.d("get details onSuccess", StringUtils.byteArrayToString(responseString));
                super.onSuccess(statusCode, headers, responseString);
            }

            @Override
            public void onRightResult(StatisticalDetailsResponse response, String json, String requestURI) {
                dismissPageLoadingDialog();
                StatisticalDetailsEvent event = new StatisticalDetailsEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);
                Logger.d("get details onFailure",getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse errorResponse) {
                dismissPageLoadingDialog();
                // Same split as for tables: a server-reported error keeps its info, and other
                // failure types carry null.
                if(failureType== FailureType.ABNORMAL_RESULT){
                    StatisticalDetailsEvent event = new StatisticalDetailsEvent(false, errorResponse.getErrorInfo());
                    postEvent(event);
                }else{
                    StatisticalDetailsEvent event = new StatisticalDetailsEvent(false, null);
                    postEvent(event);
                }
            }

        });
    }
//修改数量
    public void setProductInfo(String rasysno, String addresssysno,String productkey, String rejectquantity, String lossquantity) {

        // Changes the reject and loss quantities of one product at one stop; the reply is parsed
        // as a table response and delivered as a SetLossEvent.
        StatisticalTablesRequest request = new StatisticalTablesRequest(mContext, 3);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        showPageLoadingDialog();
        // All five values are passed on as strings exactly as received; no parsing or range check
        // happens on this side.
        request.setProductInfoParams( rasysno,  addresssysno,productkey,  rejectquantity, lossquantity);

        request.request(new JsonHandler<StatisticalTablesResponse>() {
            @Override
            public Class<StatisticalTablesResponse> getResponseClass() {
                return StatisticalTablesResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
                // Unlike the other requests, this one closes the loading dialog in the raw
                // onSuccess and onFailure callbacks, ahead of the super call, so onRightResult and
                // onFinalFailure below do not touch the dialog.
                dismissPageLoadingDialog();
                Logger.d("get details onSuccess", StringUtils.byteArrayToString(responseString));
                super.onSuccess(statusCode, headers, responseString);
            }

            @Override
            public void onRightResult(StatisticalTablesResponse response, String json, String requestURI) {
                // The event carries a StatisticalTablesResponse, the same response type the table
                // request delivers.
                SetLossEvent event = new SetLossEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable error) {
                dismissPageLoadingDialog();
               super.onFailure(statusCode, headers, responseString, error);
                Logger.d("get details onFailure",getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse errorResponse) {
                // Failure mapping matches the other methods: error info for ABNORMAL_RESULT, null
                // otherwise.
                if(failureType== FailureType.ABNORMAL_RESULT){
                    SetLossEvent event = new SetLossEvent(false, errorResponse.getErrorInfo());
                    postEvent(event);
                }else{
                    SetLossEvent event = new SetLossEvent(false, null);
                    postEvent(event);
                }
            }

        });
    }
    //确认支付
    public void confirmPayment(String raSysno, String addressSysno, String serviceVersion,final int paymentType) {
        // Confirms payment for a stop; this is the only POST request here, and its reply is parsed
        // only as a BaseResponse, so no response object is set on the event.
        StatisticalTablesRequest request = new StatisticalTablesRequest(mContext,4);
        showPageLoadingDialog();
        request.setRequestMethod(RequestManager.RequestMethod.POST);
       request.setConfirmPaymentParams(raSysno, addressSysno, serviceVersion,paymentType);
        // paymentType is declared final because the anonymous handler captures it and copies it
        // into every ConfirmEvent.
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
                Logger.d("confirm pay onSuccess",StringUtils.byteArrayToString(responseString));
                super.onSuccess(statusCode, headers, responseString);
            }
            @Override
            public void onRightResult(BaseResponse response, String json, String requestURI) {
                dismissPageLoadingDialog();
                ConfirmEvent event = new ConfirmEvent(true, response.getErrorInfo());
                // Echoing paymentType back tells the subscriber which payment kind this result
                // belongs to, without it having to keep its own copy.
                event.setPaymentType(paymentType);
                postEvent(event);
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable error) {
               super.onFailure(statusCode, headers, responseString, error);
                Logger.d("get pay onFailure", getRequestURI());
            }
            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse errorResponse) {
               dismissPageLoadingDialog();
                // Both branches set the payment type as well, so a failure event identifies the
                // attempted payment the same way a success event does.
                if(failureType== FailureType.ABNORMAL_RESULT){
                    ConfirmEvent event = new ConfirmEvent(false, errorResponse.getErrorInfo());
                    event.setPaymentType(paymentType);
                    postEvent(event);
                }else{
                    ConfirmEvent event = new ConfirmEvent(false, null);
                    event.setPaymentType(paymentType);
                    postEvent(event);
                }
            }
        });
    }

}
