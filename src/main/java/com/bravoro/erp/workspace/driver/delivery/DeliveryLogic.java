/*
 * Fetches one page of customer delivery rows and reports the result as a DeliveryEvent.
 * getRACustomerInfo builds a GET DeliveryRequest with status, date, offset and limit, shows the
 * page loading dialog, and hands an anonymous JsonHandler to the request. Both result callbacks
 * dismiss the dialog and post one event tagged with the caller's load-more flag.
 */
package com.bravoro.erp.workspace.driver.delivery;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class DeliveryLogic extends BaseLogic {
    public DeliveryLogic(Context context) {
        super(context);

    }

    /**
     * isLoadMore is final because the handler's callbacks read it later. It is only echoed into
     * the event; the paging itself comes from offset and limit.
     */
    public void getRACustomerInfo(String status, String dateTime, String offset, String limit, final boolean isLoadMore) {
        DeliveryRequest request = new DeliveryRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setCustomerRequestParams(status, dateTime, offset, limit);
        showPageLoadingDialog();
        request.request(new JsonHandler<DeliveryResponse>() {

            @Override
            public Class<DeliveryResponse> getResponseClass() {
                return DeliveryResponse.class;
            }

            @Override
            public void onRightResult(DeliveryResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                // A success event still carries the response's error info, and the whole response
                // is attached for the receiver.
                DeliveryEvent event = new DeliveryEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // Error info is read from the response only for an abnormal result; every other
                // failure type posts a null errorInfo.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    DeliveryEvent event = new DeliveryEvent(false, response.getErrorInfo());
                    event.setLoadMore(isLoadMore);
                    postEvent(event);

                } else {
                    DeliveryEvent event = new DeliveryEvent(false, null);
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Logs the raw body before the base handler processes it.
                Logger.d("getRaCustomerInfo", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("getRaCustomerInfo ", "" + getRequestURI());
            }
        });

    }


}
