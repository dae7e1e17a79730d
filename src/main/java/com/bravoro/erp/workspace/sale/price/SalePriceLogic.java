/*
 * Fetches one page of the sale price list and reports the outcome as a SalePriceEvent instead of
 * returning it. GetAPPWProductPriceView builds a GET list request with the given filters and
 * parses the reply into SalePriceResponse. It then posts either a success event typed "0" that
 * carries the response, or a failure event. Every event carries isMore, which the activity uses to
 * pick the spinner to stop and to decide whether to append or replace rows.
 */
package com.bravoro.erp.workspace.sale.price;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.entity.SalePriceEvent;
import com.bravoro.erp.entity.SalePriceResponse;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 销售价格事件处理
 */

public class SalePriceLogic extends BaseLogic {

    public SalePriceLogic(Context context) {
        super(context);
    }

    /**
     * isMore is final so the anonymous handler can capture it; it is only passed through to the
     * event and is never sent to the server.
     */
    public void GetAPPWProductPriceView(int Type, int ApplyStatus, int WebsiteSysNo, int IsOnlineShow, int c1SysNo, String productID, String productName, int offset, final boolean isMore) {
        SalePriceRequest request = new SalePriceRequest(mContext, SalePriceRequest.LIST);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setGetWProductPriceViewParams(Type, ApplyStatus, WebsiteSysNo, IsOnlineShow,
                c1SysNo, productID, productName, offset);
        request.request(new JsonHandler<SalePriceResponse>() {
            @Override
            public Class<SalePriceResponse> getResponseClass() {
                return SalePriceResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // The raw body is logged before the base handler takes over the response.
                Logger.d("jixiaolong", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(SalePriceResponse response, String responseString, String uri) {
                SalePriceEvent event = new SalePriceEvent(true, response.getErrorInfo());
                event.setType("0");
                event.setResponse(response);
                event.setMore(isMore);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Only ABNORMAL_RESULT passes on the server's error info. Every other failure
                // posts null info, which the activity shows as the no-network message.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    SalePriceEvent event = new SalePriceEvent(false, response.getErrorInfo());
                    event.setMore(isMore);
                    postEvent(event);
                } else {
                    SalePriceEvent event = new SalePriceEvent(false, null);
                    event.setMore(isMore);
                    postEvent(event);
                }
            }
        });
    }

}
