/*
 * Sends four payment requests and reports each outcome only by posting an event. Every method
 * follows the same order: build a CommonRequest, add its own parameters to the base parameters,
 * show the page loading dialog, then send. Both handler callbacks dismiss that dialog before
 * posting a success or failure event. Three methods POST and one uses GET. cashPay and
 * getPaymentCode hit the same endpoint with the same parameters and differ only in how the reply
 * is parsed and which event is posted.
 */
package com.bravoro.erp.workspace.driver.payment.model;

import android.content.Context;
import android.util.Log;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.driver.payment.event.PayCodeEvent;
import com.bravoro.erp.workspace.driver.payment.event.PaymentCashEvent;
import com.bravoro.erp.workspace.driver.payment.event.PaymentInfoEvent;
import com.bravoro.erp.workspace.driver.payment.event.QueryResultEvent;
import com.loopj.android.http.RequestParams;

public class PaymentLogic extends BaseLogic {

    public PaymentLogic(Context context) {
        super(context);
    }

    /**
     * 进入支付页
     */
    public void choosePaymentType(String RASysNo, String CustomerAddressSysNo, String payServiceVersion) {
        // Asks for the payment page data and posts PaymentInfoEvent. On success the event also
        // carries the parsed PaymentResponse, so subscribers can build the option list from it.
        CommonRequest request = new CommonRequest(mContext);
        request.setUrl("https://bgapi.example/IADeliverOrder/PaymentInfo");
        request.setRequestMethod(RequestManager.RequestMethod.POST);
        // Starts from the base parameters that CommonRequest supplies and adds this call's own
        // keys on top. The combined set is then assigned back to the request.
        RequestParams params = request.getBaseRequestParams();
        params.put("RASysNo", RASysNo);
        params.put("CustomerAddressSysNo", CustomerAddressSysNo);
        params.put("CustomerServiceVersion", payServiceVersion);
        request.setRequestParams(params);
        // Shown before sending, and dismissed in both onRightResult and onFinalFailure. Whichever
        // callback runs, the dialog is closed.
        showPageLoadingDialog();
        request.request(new JsonHandler<PaymentResponse>() {
            @Override
            public Class<PaymentResponse> getResponseClass() {
                return PaymentResponse.class;
            }

            @Override
            public void onRightResult(PaymentResponse result, String response, String requestUrl) {
                // The dialog is dismissed before the event goes out, so it is already gone when
                // subscribers react to the result.
                dismissPageLoadingDialog();
                Log.d("PaymentLogic", "JsonHandler--" + response);
                // Even on success, the event also carries the error info from the result, which
                // subscribers may show as a message.
                PaymentInfoEvent event = new PaymentInfoEvent(true, result.getErrorInfo());
                event.setResponse(result);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String requestUrl, BaseResponse errorResponse) {
                Log.d("PaymentLogic", "JsonHandler--" + requestUrl);
                dismissPageLoadingDialog();
                // Only an ABNORMAL_RESULT failure reads error info from errorResponse. Every other
                // failure type posts a null message, so subscribers must handle a failure event
                // whose text is null.
                if (failureType.equals(JsonHandler.FailureType.ABNORMAL_RESULT)) {
                    postEvent(new PaymentInfoEvent(false, errorResponse.getErrorInfo()));
                } else {
                    postEvent(new PaymentInfoEvent(false, null));
                }
            }
        });
    }

    /**
     * 现金支付
     */
    public void cashPay(String RASysNo, String CustomerAddressSysNo, String payServiceVersion,int payType) {
        // Sends a payment request and posts PaymentCashEvent. The reply is parsed only as
        // BaseResponse, so any data beyond the common fields is dropped.
        CommonRequest request = new CommonRequest(mContext);
        request.setUrl("https://bgapi.example/IADeliverOrder/Payment");
        request.setRequestMethod(RequestManager.RequestMethod.POST);
        RequestParams params = request.getBaseRequestParams();
        params.put("RASysNo", RASysNo);
        params.put("CustomerAddressSysNo", CustomerAddressSysNo);
        params.put("CustomerServiceVersion", payServiceVersion);
        // The key is spelled Paytype, and the int is put as it stands.
        params.put("Paytype", payType);
        request.setRequestParams(params);
        showPageLoadingDialog();
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse result, String response, String requestUrl) {
                dismissPageLoadingDialog();
                Log.d("PaymentLogic", "JsonHandler--" + response);
                // The event holds only the success flag and the error info, with no response
                // object.
                PaymentCashEvent event=new PaymentCashEvent(true,result.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String requestUrl, BaseResponse errorResponse) {
                Log.d("PaymentLogic", "JsonHandler--" + requestUrl);
                dismissPageLoadingDialog();
                if (failureType.equals(JsonHandler.FailureType.ABNORMAL_RESULT)) {
                    postEvent(new PaymentCashEvent(false, errorResponse.getErrorInfo()));
                } else {
                    postEvent(new PaymentCashEvent(false, null));
                }
            }
        });
    }

    /**
     * 获取支付二维码
     */
    public void getPaymentCode(String RASysNo, String CustomerAddressSysNo, String payServiceVersion,int payType) {
        // Same URL and parameters as cashPay. The reply is parsed as PaymentCodeResponse, and the
        // PayCodeEvent carries it, so subscribers get the PayInfo and QRInfo parts.
        CommonRequest request = new CommonRequest(mContext);
        request.setUrl("https://bgapi.example/IADeliverOrder/Payment");
        request.setRequestMethod(RequestManager.RequestMethod.POST);
        RequestParams params = request.getBaseRequestParams();
        params.put("RASysNo", RASysNo);
        params.put("CustomerAddressSysNo", CustomerAddressSysNo);
        params.put("CustomerServiceVersion", payServiceVersion);
        params.put("Paytype", payType);
        request.setRequestParams(params);
        showPageLoadingDialog();
        request.request(new JsonHandler<PaymentCodeResponse>() {
            @Override
            public Class<PaymentCodeResponse> getResponseClass() {
                return PaymentCodeResponse.class;
            }

            @Override
            public void onRightResult(PaymentCodeResponse result, String response, String requestUrl) {
                dismissPageLoadingDialog();
                Log.d("PaymentLogic", "JsonHandler--" + response);
                // A successful reply can still have null data, so subscribers reading the QR
                // values must check getData first.
                PayCodeEvent event=new PayCodeEvent(true,result.getErrorInfo());
                event.setResponse(result);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String requestUrl, BaseResponse errorResponse) {
                Log.d("PaymentLogic", "JsonHandler--" + requestUrl);
                dismissPageLoadingDialog();
                if (failureType.equals(JsonHandler.FailureType.ABNORMAL_RESULT)) {
                    postEvent(new PayCodeEvent(false, errorResponse.getErrorInfo()));
                } else {
                    postEvent(new PayCodeEvent(false, null));
                }
            }
        });
    }


    /**
     * 查询支付结果
     */
    public void queryPaymentResult(String RASysNo, String CustomerAddressSysNo) {
        // Asks for the payment result using only the two identifiers, with no service version or
        // pay type. It then posts QueryResultEvent.
        CommonRequest request = new CommonRequest(mContext);
        request.setUrl("https://bgapi.example/IADeliverOrder/PayOrderInfo");
        // The only request here that uses GET. The other three use POST.
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        RequestParams params = request.getBaseRequestParams();
        params.put("RASysNo", RASysNo);
        params.put("CustomerAddressSysNo", CustomerAddressSysNo);
        request.setRequestParams(params);
        showPageLoadingDialog();
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse result, String response, String requestUrl) {
                dismissPageLoadingDialog();
                Log.d("PaymentLogic", "JsonHandler--" + response);
                // The event carries only the success flag and the error info. Any result detail in
                // the body is dropped by the BaseResponse parse.
                QueryResultEvent event=new QueryResultEvent(true,result.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String requestUrl, BaseResponse errorResponse) {
                Log.d("PaymentLogic", "JsonHandler--" + requestUrl);
                dismissPageLoadingDialog();
                // Failure handling matches the other three methods: error text only for
                // ABNORMAL_RESULT, and null for every other failure type.
                if (failureType.equals(JsonHandler.FailureType.ABNORMAL_RESULT)) {
                    postEvent(new QueryResultEvent(false, errorResponse.getErrorInfo()));
                } else {
                    postEvent(new QueryResultEvent(false, null));
                }
            }
        });
    }

}
