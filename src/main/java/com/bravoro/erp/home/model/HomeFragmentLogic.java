/*
 * Fetches the home-page data with a GET request and reports the outcome as a HomePageEvent through
 * the base class's postEvent. On success the event is flagged true and carries the whole response.
 * On failure it is flagged false and carries the server's error info for ABNORMAL_RESULT, or null
 * for any other failure type. Nothing is returned, so callers must listen for the event.
 */
package com.bravoro.erp.home.model;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.entity.HomePageEvent;
import com.bravoro.erp.entity.HomePageResponse;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Package Name: com.bravoro.erp.home.model
 * Class Name: HomeFragmentLogic
 */

public class HomeFragmentLogic extends BaseLogic {

    public HomeFragmentLogic(Context context) {
        super(context);
    }

    public void getHomePage() {
        final HomeFragmentRequest request = new HomeFragmentRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setGetHomePageParams();
        request.request(new JsonHandler<HomePageResponse>() {
            @Override
            public Class<HomePageResponse> getResponseClass() {
                return HomePageResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Logs the raw body, then calls super so the inherited handling continues after
                // the logging.
                Logger.d("devlog", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(HomePageResponse response, String responseString, String uri) {
                HomePageEvent event = new HomePageEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // response is read only in this branch; every other failure type posts a null
                // error info.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new HomePageEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new HomePageEvent(false, null));
                }
            }
        });
    }
}
