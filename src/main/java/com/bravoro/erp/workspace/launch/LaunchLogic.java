/*
 * Runs the launch GET request and turns its outcome into a LaunchEvent posted for the launch
 * screen. A page loading dialog is shown before the request and dismissed in both terminal
 * callbacks, onRightResult and onFinalFailure, so it closes whichever way the request ends.
 */
package com.bravoro.erp.workspace.launch;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.launch.model.LaunchEvent;
import com.bravoro.erp.workspace.launch.model.LaunchResponse;
import com.bravoro.erp.workspace.launch.network.LaunchRequest;

import cz.msebera.android.httpclient.Header;

public class LaunchLogic extends BaseLogic {

    public LaunchLogic(Context context) {
        super(context);
    }

    public void launch() {
        LaunchRequest launchRequest = new LaunchRequest(mContext);
        // The request is sent as GET with only the base parameters set below.
        launchRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        showPageLoadingDialog();
        launchRequest.setRequestParams();
        launchRequest.request(new JsonHandler<LaunchResponse>() {
            @Override
            public Class<LaunchResponse> getResponseClass() {
                return LaunchResponse.class;
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

                // Logs the raw body as a string after the parent handler has processed it.
                Logger.d("launch", StringUtils.byteArrayToString(responseBytes));

            }

            @Override
            public void onRightResult(LaunchResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                // Success events carry both the response's error info and the whole response.
                LaunchEvent event = new LaunchEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                // Logs the request URI; the failure event itself is posted only from
                // onFinalFailure.
                Logger.d("launch", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String url, BaseResponse response) {
                dismissPageLoadingDialog();
                Logger.d("devuser", failureType.toString());
                // Only ABNORMAL_RESULT forwards the server's error info; other failure types post
                // the event with null error info.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new LaunchEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new LaunchEvent(false, null));
                }


            }
        });

    }

}
