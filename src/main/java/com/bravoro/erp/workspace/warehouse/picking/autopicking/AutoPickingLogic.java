/*
 * Sends the two picking requests for AutoPickingActivity and hands each outcome back as an
 * AutoPickingEvent through postEvent. Both methods build an AutoPickingRequest of their type, show
 * the loading dialog, send a GET and parse the reply into AutoPickingBean. The dialog is dismissed
 * in onRightResult and in onFinalFailure, and each of those posts exactly one event. A failure of
 * type ABNORMAL_RESULT carries the response's error info, and any other failure carries null,
 * which the activity replaces with a no-network message.
 */
package com.bravoro.erp.workspace.warehouse.picking.autopicking;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.warehouse.picking.autopicking.model.AutoPickingBean;
import com.bravoro.erp.workspace.warehouse.picking.autopicking.model.AutoPickingEvent;
import com.bravoro.erp.workspace.warehouse.picking.autopicking.network.AutoPickingRequest;

import cz.msebera.android.httpclient.Header;

public class AutoPickingLogic extends BaseLogic {

    public AutoPickingLogic(Context context) {
        super(context);
    }

    public void getRefreshPickingData() {
        // The second argument (PICKING_REFRESH here, PICKING_FINISH in the finish request) is also the event type. The
        // activity uses it to tell refresh results from finish results.
        AutoPickingRequest request = new AutoPickingRequest(mContext, AutoPickingRequest.PICKING_REFRESH);
        showPageLoadingDialog();
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<AutoPickingBean>() {

            @Override
            public Class<AutoPickingBean> getResponseClass() {
                return AutoPickingBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("getUnRegisterList onSuccess", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(AutoPickingBean response, String rawJsonData, String requestURI) {
                AutoPickingLogic.this.dismissPageLoadingDialog();
                // The first argument is true only in this success path; the error info is still
                // passed on, since the server's code inside it decides success on the activity
                // side.
                AutoPickingEvent event = new AutoPickingEvent(true, response.getErrorInfo(),AutoPickingEvent.PICKING_REFRESH);
                event.setResponse(response);
                AutoPickingLogic.this.postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
                Logger.d("getUnRegisterList onFailure", getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String failureMessage, BaseResponse response) {
                AutoPickingLogic.this.dismissPageLoadingDialog();
                // ABNORMAL_RESULT is the only failure type where the response's error info is
                // read; every other type posts null error info.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    AutoPickingLogic.this.postEvent(new AutoPickingEvent(false, response.getErrorInfo(),AutoPickingEvent.PICKING_REFRESH));
                } else {
                    AutoPickingLogic.this.postEvent(new AutoPickingEvent(false, null,AutoPickingEvent.PICKING_REFRESH));
                }
            }
        });
    }

    public void getFinishPickingData(String RASysNos, String productSysNo) {
        AutoPickingRequest request = new AutoPickingRequest(mContext, AutoPickingRequest.PICKING_FINISH);
        showPageLoadingDialog();
        // The two identifiers are set on the request before it is sent, so the server finishes the
        // task they name; the activity converts them to strings from mBean.
        request.setPickingFinish(RASysNos, productSysNo);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<AutoPickingBean>() {

            @Override
            public Class<AutoPickingBean> getResponseClass() {
                return AutoPickingBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("getUnRegisterList onSuccess", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(AutoPickingBean response, String rawJsonData, String requestURI) {
                AutoPickingLogic.this.dismissPageLoadingDialog();
                // Success posts the whole response, since the next task to show is in its data.
                AutoPickingEvent event = new AutoPickingEvent(true, response.getErrorInfo(),AutoPickingEvent.PICKING_FINISH);
                event.setResponse(response);
                AutoPickingLogic.this.postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                super.onFailure(statusCode, headers, errorResponse, e);
                Logger.d("getUnRegisterList onFailure", getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String failureMessage, BaseResponse response) {
                AutoPickingLogic.this.dismissPageLoadingDialog();
                // Failures of this request carry PICKING_FINISH, so the activity restores the last
                // history entry's status instead of handling them as a refresh failure.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    AutoPickingLogic.this.postEvent(new AutoPickingEvent(false, response.getErrorInfo(),AutoPickingEvent.PICKING_FINISH));
                } else {
                    AutoPickingLogic.this.postEvent(new AutoPickingEvent(false, null,AutoPickingEvent.PICKING_FINISH));
                }
            }
        });
    }
}
