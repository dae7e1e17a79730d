/*
 * Fetches product data from the server and reports the outcome to the rest of the app as posted
 * events. Each of the two calls shows the page loading dialog, builds a ProductListRequest as a
 * GET with its parameters, and sends it with a JsonHandler that parses the reply into a response
 * class. Both the success callback and the final-failure callback dismiss the dialog and post one
 * event, either a ProductListEvent or a SelectProductEvent. That event carries a success flag,
 * error info and, on success, the parsed response.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.purchasing.product.info.request.ProductListRequest;

import cz.msebera.android.httpclient.Header;

public class ProductListLogic extends BaseLogic {

    public ProductListLogic(Context context) {
        super(context);
    }

    /**
     * Callers receive the result only as a posted ProductListEvent; the three ids are passed
     * straight to setProductParams.
     */
    public void getProductList(String c1SysNo, String c2SysNo, String stockSysNo) {
        showPageLoadingDialog();
        // The second constructor argument is GET_PRODUCT_LIST here and SELECT_PRODUCT in selectProduct; the two calls share
        // the request class but set different parameters.
        ProductListRequest request = new ProductListRequest(mContext, ProductListRequest.GET_PRODUCT_LIST);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setProductParams(c1SysNo, c2SysNo, stockSysNo);
        request.request(new JsonHandler<ProductListResponse>() {
            @Override
            public Class<ProductListResponse> getResponseClass() {
                return ProductListResponse.class;
            }

            // Defers to the base handler unchanged.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(ProductListResponse response, String responseString, String uri) {
                // The success event carries the response's own error info alongside the parsed
                // response.
                dismissPageLoadingDialog();
                ProductListEvent event = new ProductListEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Every final failure closes the loading dialog before its event is posted.
                dismissPageLoadingDialog();
                // Only ABNORMAL_RESULT reads error info from response; for any other failure type
                // the event gets null error info and response is not touched.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ProductListEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ProductListEvent(false, null));
                }
            }
        });
    }

    /**
     * requestType is final so the anonymous handler can copy it onto the success event;
     * productSysNo and vendorSysNo go to the request through setRefreshParams.
     */
    public void selectProduct(String productSysNo, String vendorSysNo, final int requestType) {
        showPageLoadingDialog();
        ProductListRequest request = new ProductListRequest(mContext, ProductListRequest.SELECT_PRODUCT);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRefreshParams(productSysNo, vendorSysNo);
        request.request(new JsonHandler<SelectionProductResponse>() {
            @Override
            public Class<SelectionProductResponse> getResponseClass() {
                return SelectionProductResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(SelectionProductResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                SelectProductEvent event = new SelectProductEvent(true, response.getErrorInfo());
                // The failure events below are built without setRequestType, so only success
                // events carry the caller's requestType.
                event.setRequestType(requestType);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // Same failure split as getProductList: error info only for ABNORMAL_RESULT,
                // otherwise null.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new SelectProductEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new SelectProductEvent(false, null));
                }
            }
        });
    }
}
