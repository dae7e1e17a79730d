/*
 * Loads the unregistered-product list with a GET request and reports the outcome as a
 * PickingQueryEvent for subscribers such as PickingQueryActivity. A loading dialog is shown before
 * the request and dismissed on both the right-result and the final-failure paths. Parsed results
 * carry the response and its ErrorInfo; failures carry the server's ErrorInfo only for an abnormal
 * result and null otherwise, which the activity reads as no network.
 */
package com.bravoro.erp.workspace.warehouse.picking.pickquery;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.model.PickingQueryEvent;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.model.UnRegisterProductList;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.network.PickingQueryRequest;

import cz.msebera.android.httpclient.Header;

public class PickingQueryLogic extends BaseLogic {
    public PickingQueryLogic(Context context) {
        super(context);
    }

    public void getUnRegisterList(){
        final PickingQueryRequest request = new PickingQueryRequest(mContext);
        showPageLoadingDialog();
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // Dismissal sits in both onRightResult and onFinalFailure, so the dialog closes whichever
        // of the two ends the request.
        request.request(new JsonHandler<UnRegisterProductList>() {


            @Override
            public Class<UnRegisterProductList> getResponseClass() {
                return UnRegisterProductList.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                Logger.d("getUnRegisterList onSuccess", StringUtils.byteArrayToString(responseBytes));
                // Logs the raw body before handing it to JsonHandler, so the text is logged even
                // if parsing later fails.
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(UnRegisterProductList response, String rawJsonResponse, String rawJsonData) {
                dismissPageLoadingDialog();
                // The success flag is true even when the server's error code is non-zero; the
                // activity checks that code itself.
                PickingQueryEvent event = new PickingQueryEvent(true,response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
                // Only logs the request URI after the base handling; closing the loading dialog is
                // left to onFinalFailure.
                super.onFailure(statusCode, headers, responseBytes, error);
                Logger.d("getUnRegisterList onFailure", getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String rawJsonData, BaseResponse errorResponse) {
                dismissPageLoadingDialog();
                // Only an abnormal result has a server response whose ErrorInfo can be passed on;
                // other failures post null, which the activity shows as a no-network warning.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new PickingQueryEvent(false, errorResponse.getErrorInfo()));
                }else {
                    postEvent(new PickingQueryEvent(false, null));
                }
            }

        });
    }
}
