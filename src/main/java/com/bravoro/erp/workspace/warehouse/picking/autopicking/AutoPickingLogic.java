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

/**
 * Issues the picking requests and reports every outcome as an AutoPickingEvent for
 * AutoPickingActivity.
 */
public class AutoPickingLogic extends BaseLogic {

    public AutoPickingLogic(Context context) {
        super(context);
    }

    public void getRefreshPickingData() {
        // The second argument (0 here, 1 in the finish request) is also the event type. The
        // activity uses it to tell refresh results from finish results.
        AutoPickingRequest request = new AutoPickingRequest(mContext, 0);
        // The loading dialog opened here is dismissed in both onRightResult and onFinalFailure.
        // Any new terminal callback must dismiss it too.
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
                // This only adds logging; super still runs the handler's own processing.
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(AutoPickingBean response, String rawJsonData, String requestURI) {
                AutoPickingLogic.this.dismissPageLoadingDialog();
                AutoPickingEvent event = new AutoPickingEvent(true, response.getErrorInfo(),0);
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
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // Only ABNORMAL_RESULT carries a server response. Other failures post a null
                    // error info.
                    AutoPickingLogic.this.postEvent(new AutoPickingEvent(false, response.getErrorInfo(),0));
                } else {
                    AutoPickingLogic.this.postEvent(new AutoPickingEvent(false, null,0));
                }
            }
        });
    }

    public void getFinishPickingData(String RASysNos, String productSysNo) {
        AutoPickingRequest request = new AutoPickingRequest(mContext, 1);
        showPageLoadingDialog();
        // The finish parameters must be set before request() sends it.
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
                AutoPickingEvent event = new AutoPickingEvent(true, response.getErrorInfo(),1);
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
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    AutoPickingLogic.this.postEvent(new AutoPickingEvent(false, response.getErrorInfo(),1));
                } else {
                    AutoPickingLogic.this.postEvent(new AutoPickingEvent(false, null,1));
                }
            }
        });
    }
}
