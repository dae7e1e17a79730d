/*
 * Sends the four picking-setting calls to the server (fetch the registered product list, add a
 * product by proSysNo, delete by registerSysNo, clear all) and reports each result as a
 * PickingSettingEvent passed to postEvent. Every method follows one sequence: build a
 * PickingSettingRequest from a key, show the page loading dialog, attach any number, set GET, then
 * send with an anonymous JsonHandler. The handler closes the dialog and posts a success event in
 * onRightResult, or closes it and posts a failure event in onFinalFailure. Nothing is returned, so
 * callers learn the outcome only from the posted events and their type code.
 */
package com.bravoro.erp.workspace.warehouse.picking.setting;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.warehouse.picking.setting.model.PickingSettingEvent;
import com.bravoro.erp.workspace.warehouse.picking.setting.model.RegisterProductList;
import com.bravoro.erp.workspace.warehouse.picking.setting.network.PickingSettingRequest;

import cz.msebera.android.httpclient.Header;

public class PickingSettingLogic extends BaseLogic{

    /**
     * The context goes to BaseLogic; each method below builds its request from mContext rather
     * than taking a context per call.
     */
    public PickingSettingLogic(Context context) {
        super(context);
    }

    /**
     * 拣货设置列表
     */
    public void getRegisterList(){
        // The key picks the list endpoint in the request constructor; no product or register
        // number is attached, since neither number setter on the request is called.
        PickingSettingRequest request = new PickingSettingRequest(mContext, PickingSettingRequest.PICKING_SETTING_GET_ALL);
        // Shown before sending; each handler dismisses it in onRightResult or in onFinalFailure,
        // so any new path that ends a request must also dismiss it.
        showPageLoadingDialog();
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<RegisterProductList>() {

            @Override
            public Class<RegisterProductList> getResponseClass() {
                // Tells the handler which class to build from the response body; this is the type
                // onRightResult receives.
                return RegisterProductList.class;
            }

            @Override
            public void onRightResult(RegisterProductList response, String resultString, String requestUrl) {
                PickingSettingLogic.this.dismissPageLoadingDialog();
                // isSuccess true plus the PICKING_GET_ALL type lets subscribers tell which of the
                // four operations finished; error info is copied from the response even on
                // success.
                PickingSettingEvent event = new PickingSettingEvent(true, response.getErrorInfo(),PickingSettingEvent.PICKING_GET_ALL);
                // Only the list call attaches the parsed list; the add, delete and clear events
                // leave response null.
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Logs the raw body as text, then hands the same bytes to the base handler.
                Logger.d("getUnRegisterList onSuccess", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers,responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode,headers, responseBody, error);
                // Logged after the base handler has run its own failure handling.
                Logger.d("getUnRegisterList onFailure", getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String msg, BaseResponse response) {
                PickingSettingLogic.this.dismissPageLoadingDialog();
                // Only for ABNORMAL_RESULT is response read for its error info; every other
                // failure type posts null error info, so subscribers must check for null before
                // using it.
                if(type == FailureType.ABNORMAL_RESULT){
                    postEvent(new PickingSettingEvent(false,response.getErrorInfo(),PickingSettingEvent.PICKING_GET_ALL));
                }else{
                    postEvent(new PickingSettingEvent(false, null,PickingSettingEvent.PICKING_GET_ALL));
                }
            }
        });
    }

    /**
     * 拣货设置添加产品编号
     * @param proSysNo
     */
    public void setAddProductNo(String proSysNo){
        PickingSettingRequest request = new PickingSettingRequest(mContext, PickingSettingRequest.PICKING_SETTING_ADD);
        showPageLoadingDialog();
        // Must follow construction: the constructor only sets the URL, and this call adds proSysNo
        // to the base parameters.
        request.setPickingSettingAdd(proSysNo);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String resultString, String requestUrl) {
                PickingSettingLogic.this.dismissPageLoadingDialog();
                // Carries no list; an up-to-date list arrives only in a PICKING_GET_ALL event.
                PickingSettingEvent event = new PickingSettingEvent(true, response.getErrorInfo(),PickingSettingEvent.PICKING_ADD);
                postEvent(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("getUnRegisterList onSuccess", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers,responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode,headers, responseBody, error);
                Logger.d("getUnRegisterList onFailure", getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String msg, BaseResponse response) {
                PickingSettingLogic.this.dismissPageLoadingDialog();
                if(type == FailureType.ABNORMAL_RESULT){
                    postEvent(new PickingSettingEvent(false,response.getErrorInfo(),PickingSettingEvent.PICKING_ADD));
                }else{
                    postEvent(new PickingSettingEvent(false, null,PickingSettingEvent.PICKING_ADD));
                }
            }
        });
    }


    /**
     * 拣货设置通过注册号删除产品编号
     * @param registerSysNo
     */
    public void setDeleteProductNo(String registerSysNo){
        PickingSettingRequest request = new PickingSettingRequest(mContext, PickingSettingRequest.PICKING_SETTING_DELETE);
        showPageLoadingDialog();
        // Deletion is keyed by the register number, not by the product number used when adding.
        request.setPickingSettingDelete(registerSysNo);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String resultString, String requestUrl) {
                PickingSettingLogic.this.dismissPageLoadingDialog();
                // Tagged PICKING_DELETE; as with add, no list is attached.
                PickingSettingEvent event = new PickingSettingEvent(true, response.getErrorInfo(),PickingSettingEvent.PICKING_DELETE);
                postEvent(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("getUnRegisterList onSuccess", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers,responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode,headers, responseBody, error);
                Logger.d("getUnRegisterList onFailure", getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String msg, BaseResponse response) {
                PickingSettingLogic.this.dismissPageLoadingDialog();
                if(type == FailureType.ABNORMAL_RESULT){
                    postEvent(new PickingSettingEvent(false, response.getErrorInfo(),PickingSettingEvent.PICKING_DELETE));
                }else{
                    postEvent(new PickingSettingEvent(false,null,PickingSettingEvent.PICKING_DELETE));
                }
            }
        });
    }

    /**
     * 拣货设置清空所有数据
     */
    public void setClearAllProduct(){
        // Like the list call, clear attaches no number; its results are tagged PICKING_CLEAR.
        PickingSettingRequest request = new PickingSettingRequest(mContext, PickingSettingRequest.PICKING_SETTING_CLEAR);
        showPageLoadingDialog();
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String resultString, String requestUrl) {
                PickingSettingLogic.this.dismissPageLoadingDialog();
                PickingSettingEvent event = new PickingSettingEvent(true, response.getErrorInfo(),PickingSettingEvent.PICKING_CLEAR);
                postEvent(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("getUnRegisterList onSuccess", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers,responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode,headers, responseBody, error);
                Logger.d("getUnRegisterList onFailure", getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String msg, BaseResponse response) {
                PickingSettingLogic.this.dismissPageLoadingDialog();
                // Same failure split as the other calls: error info only for ABNORMAL_RESULT, null
                // otherwise.
                if(type == FailureType.ABNORMAL_RESULT){
                    postEvent(new PickingSettingEvent(false, response.getErrorInfo(),PickingSettingEvent.PICKING_CLEAR));
                }else{
                    postEvent(new PickingSettingEvent(false, null,PickingSettingEvent.PICKING_CLEAR));
                }
            }
        });
    }
}
