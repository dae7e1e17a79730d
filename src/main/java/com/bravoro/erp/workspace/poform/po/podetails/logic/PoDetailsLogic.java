/*
 * Sends the purchase-order detail requests: fetch details, change status, load warehouses and
 * areas, load arrival times, and save. Each method builds a CommonRequest, shows the page loading
 * dialog, then starts the call. Every callback dismisses the dialog first and then reports the
 * result through postEvent as a typed event. The caller learns the result only by handling that
 * event, never from a return value. Success events carry the parsed response. Failure events carry
 * server error info only for an abnormal result; for other failures the error info is null.
 */
package com.bravoro.erp.workspace.poform.po.podetails.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.podetails.event.GetArrivalTimeEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.GetP0DetailsEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.GetWarehouseAreaEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.UpdatePoStatusEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.UpdatePurchaseDetailsEvent;
import com.bravoro.erp.workspace.poform.po.podetails.response.GetArrivalTimeResponse;
import com.bravoro.erp.workspace.poform.po.podetails.response.GetWarehouseAreaResponse;
import com.bravoro.erp.workspace.poform.po.podetails.response.PurchaseDetailsResponse;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

public class PoDetailsLogic extends BaseLogic {

    public PoDetailsLogic(Context context) {
        super(context);
    }

    /**
     * Type is always sent. The order is identified either by POID or by the vendor and warehouse
     * pair, never both.
     */
    public void getPoDetails(int type, String poId, String productSysNos, int vendorSysNo, int warehouseSysNo) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp.example/IAPO/GetPODetails");
        RequestParams params = commonRequest.getBaseRequestParams();

        params.put("Type", String.valueOf(type));
        // An empty or null poId with vendor 5 and warehouse 3 sends VendorSysNo=5 and
        // WarehouseSysNo=3 instead of POID.
        if (!TextUtils.isEmpty(poId))
            params.put("POID", poId);
        else {
            params.put("VendorSysNo", String.valueOf(vendorSysNo));
            params.put("WarehouseSysNo", String.valueOf(warehouseSysNo));
        }
        // Product numbers are passed through as one string and left out when empty.
        if (!TextUtils.isEmpty(productSysNos))
            params.put("ProductSysNos", productSysNos);

        commonRequest.setRequestParams(params);
        // The dialog opens before the request starts. Both callbacks close it, so every outcome
        // ends it.
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<PurchaseDetailsResponse>() {
            @Override
            public Class<PurchaseDetailsResponse> getResponseClass() {
                return PurchaseDetailsResponse.class;
            }

            @Override
            public void onRightResult(PurchaseDetailsResponse response, String result, String requestUrl) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onRightResult: " + result);
                // Even a transport-level success may hold server error info, so handlers should
                // check it as well as the flag.
                GetP0DetailsEvent event = new GetP0DetailsEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String errorMsg, BaseResponse failureResponse) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + errorMsg);
                // Only an abnormal result has a failure response whose error info is read. Any
                // other failure type posts null error info.
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new GetP0DetailsEvent(false, failureResponse.getErrorInfo()));
                } else {
                    postEvent(new GetP0DetailsEvent(false, null));
                }
            }
        });
    }

    public void updatePurchaseStatus(String poId, int type, int from) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp.example/IAPO/GetUpdatePurchaseStatus");
        RequestParams requestParams = commonRequest.getBaseRequestParams();
        // POID is left out unless it is all digits. For example, "A12" or "" sends only
        // OperateType and From.
        if (!TextUtils.isEmpty(poId) && TextUtils.isDigitsOnly(poId))
            requestParams.put("POID", poId);
        requestParams.put("OperateType", String.valueOf(type));
        requestParams.put("From", String.valueOf(from));
        commonRequest.setRequestParams(requestParams);
        showPageLoadingDialog();
        // The reply is parsed as a purchase-details response and wrapped in a status event.
        commonRequest.request(new JsonHandler<PurchaseDetailsResponse>() {
            @Override
            public Class<PurchaseDetailsResponse> getResponseClass() {
                return PurchaseDetailsResponse.class;
            }

            @Override
            public void onRightResult(PurchaseDetailsResponse response, String result, String requestUrl) {
                dismissPageLoadingDialog();
                UpdatePoStatusEvent event = new UpdatePoStatusEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String errorMsg, BaseResponse failureResponse) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + errorMsg);
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    UpdatePoStatusEvent event = new UpdatePoStatusEvent(false, failureResponse.getErrorInfo());
                    postEvent(event);
                } else {
                    UpdatePoStatusEvent event = new UpdatePoStatusEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Passing 0 means no WarehouseSysNo parameter is sent.
     */
    public void getWarehouseAndArea() {
        getWarehouseAndArea(0);
    }

    /**
     * Sends only the base parameters. Both failure kinds post the same unsuccessful event with no
     * response or error info.
     */
    public void getArrivalTime() {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp.example/IAPO/GetPoArrivalTime");
        RequestParams params = commonRequest.getBaseRequestParams();
        commonRequest.setRequestParams(params);
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<GetArrivalTimeResponse>() {
            @Override
            public Class<GetArrivalTimeResponse> getResponseClass() {
                return GetArrivalTimeResponse.class;
            }

            @Override
            public void onRightResult(GetArrivalTimeResponse response, String result, String requestUrl) {
                dismissPageLoadingDialog();
                GetArrivalTimeEvent event = new GetArrivalTimeEvent(true);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String errorMsg, BaseResponse failureResponse) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + errorMsg);
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    GetArrivalTimeEvent event = new GetArrivalTimeEvent(false);
                    postEvent(event);
                } else {
                    GetArrivalTimeEvent event = new GetArrivalTimeEvent(false);
                    postEvent(event);
                }
            }
        });
    }

    public void getWarehouseAndArea(int warehouseSysNo) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("https://api.erp.example/IAPO/GetPOWarehouse");
        RequestParams params = commonRequest.getBaseRequestParams();
        // Zero is the marker for "no warehouse filter", so warehouse number 0 can never be asked
        // for explicitly.
        if (warehouseSysNo != 0) {
            params.put("WarehouseSysNo", String.valueOf(warehouseSysNo));
        }
        commonRequest.setRequestParams(params);
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<GetWarehouseAreaResponse>() {
            @Override
            public Class<GetWarehouseAreaResponse> getResponseClass() {
                return GetWarehouseAreaResponse.class;
            }

            @Override
            public void onRightResult(GetWarehouseAreaResponse response, String result, String requestUrl) {
                dismissPageLoadingDialog();
                GetWarehouseAreaEvent event = new GetWarehouseAreaEvent(true);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String errorMsg, BaseResponse failureResponse) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + errorMsg);
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    GetWarehouseAreaEvent event = new GetWarehouseAreaEvent(false);
                    postEvent(event);
                } else {
                    GetWarehouseAreaEvent event = new GetWarehouseAreaEvent(false);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * A POST whose body is the whole detail object serialised by Gson. Unlike the other calls, it
     * sets no RequestParams.
     */
    public void saveDetails(PurchaseDetailsResponse.PurchaseDetail saveDetail, boolean isQuit) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
        commonRequest.setUrl("https://api.erp.example/IAPO/GetCreatePO");
        String saveString = new Gson().toJson(saveDetail);
        commonRequest.setRequestEntityData(saveString);
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<PurchaseDetailsResponse>() {
            @Override
            public Class<PurchaseDetailsResponse> getResponseClass() {
                return PurchaseDetailsResponse.class;
            }

            @Override
            public void onRightResult(PurchaseDetailsResponse response, String result, String requestUrl) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onRightResult: " + result);
                UpdatePurchaseDetailsEvent event = new UpdatePurchaseDetailsEvent(true, response.getErrorInfo());
                // The quit flag is captured from the call and copied onto the success event, so
                // the handler can decide what to do after saving.
                event.setQuit(isQuit);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String errorMsg, BaseResponse failureResponse) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + errorMsg);
                // Failure events keep the default quit flag of false, whatever the caller passed.
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new UpdatePurchaseDetailsEvent(false, failureResponse.getErrorInfo()));
                } else {
                    postEvent(new UpdatePurchaseDetailsEvent(false, null));
                }
            }
        });
    }
}
