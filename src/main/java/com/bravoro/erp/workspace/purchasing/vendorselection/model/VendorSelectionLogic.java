/*
 * Runs vendor or supplier searches and hides the soft keyboard for its screen. query sends a GET
 * request built from the type and the name. It turns the outcome into a VendorSelectionEvent sent
 * through postEvent: success carries the parsed VendorSelectionResponse, and failure carries the
 * server's error info or null. Results come back only as events, not as return values.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.model;

import android.app.Activity;
import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSelectionResponse;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.event.VendorSelectionEvent;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.impl.IVendorSelectionLogic;
import com.bravoro.erp.workspace.purchasing.vendorselection.network.VendorSelectionRequest;

import cz.msebera.android.httpclient.Header;

/**
 * 供应商&供货商 logic
 */
public class VendorSelectionLogic extends BaseLogic implements IVendorSelectionLogic {

    public VendorSelectionLogic(Context context) {
        super(context);
    }

    /**
     * query方法
     */
    @Override
    public void query(int type, String vendorName) {
        // A new request object is made for each query, so separate calls share no parameters.
        final VendorSelectionRequest vendorSelectionRequest = new VendorSelectionRequest(mContext);
        vendorSelectionRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        vendorSelectionRequest.setSelectionParams(type,vendorName);
        vendorSelectionRequest.request(new JsonHandler<VendorSelectionResponse>() {

            @Override
            public Class<VendorSelectionResponse> getResponseClass() {
                return VendorSelectionResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Logs the raw response body before the parent handler parses it.
                Logger.d("vendor query",StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(VendorSelectionResponse vendorSelectionResponse, String responseString, String uri) {
                // Marks the event successful and still copies the response's error info, then adds
                // the full response so subscribers can read the results.
                VendorSelectionEvent vendorSelectionEvent = new VendorSelectionEvent(true,vendorSelectionResponse.getErrorInfo());
                vendorSelectionEvent.setVendorSelectionResponse(vendorSelectionResponse);
                postEvent(vendorSelectionEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                // Logs the URI of the failed request, then lets the parent handler carry on with
                // the failure.
                Logger.d("vendor query ",""+getRequestURI());
                super.onFailure(statusCode, headers, responseBytes, throwable);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Only an ABNORMAL_RESULT failure has a response whose error info is sent; every
                // other failure type sends a failed event with null info.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new VendorSelectionEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new VendorSelectionEvent(false, null));
                }
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public void hideSoftInput() {
        // mContext is cast to Activity, so this logic must be built with an Activity context or
        // the call throws ClassCastException.
        hideSoftInputFromWindow((Activity) mContext);
    }
}
