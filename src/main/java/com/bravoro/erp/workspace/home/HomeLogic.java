/*
 * Sends the home screen's two GET requests, each with only the base request parameters. Each reply
 * is parsed by a JsonHandler into its response class. The result is posted as an event for
 * subscribers: HomeEvent for the user info, MsgCountEvent for the message count. For the user
 * info, the authorities, user info and login type are first copied into the shared
 * AuthorityManager and MemoryData. Failures post an event with the success flag false, and carry
 * server error details only when the server answered with an abnormal result.
 */
package com.bravoro.erp.workspace.home;

import android.content.Context;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.app.manager.AuthorityManager;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.URLs;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Requests of the main screen: the logged-in user's info and the unread message count.
 */
public class HomeLogic extends BaseLogic {

    public HomeLogic(Context context) {
        super(context);
    }

    /**
     * Loads the user's profile and authorities. They are stored in AuthorityManager and
     * MemoryData before HomeEvent is posted, so the module grid is built from them.
     */
    public void getUserInfo() {
        // Plain GET whose parameters are only the base set that CommonRequest supplies.
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl(URLs.GETUSERINFO);
        request.setRequestParams(request.getBaseRequestParams());
        request.request(new JsonHandler<HomeResponse>() {
            @Override
            public Class<HomeResponse> getResponseClass() {
                // Tells JsonHandler which class to parse the reply body into before onRightResult
                // gets it.
                return HomeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Logs the raw reply text before it is parsed, so the body can be checked even
                // when parsing later fails.
                Logger.d("devuser", StringUtils.byteArrayToString(responseBytes));
                // Calling super hands the bytes back to JsonHandler, which goes on to parse them
                // and pick the result callback.
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(HomeResponse response, String responseString, String uri) {
                HomeResponse.UserData data = response.getData();
                // The whole authority list replaces what AuthorityManager held before this
                // request.
                AuthorityManager.getInstance().updateFullAuthorities(data.getAuthorities());
                MemoryData.setErpUserInfo(data.getUserInfo());
                MemoryData.setLoginType(data.getLoginType());
                // A successful reply still passes its own errorInfo along, so subscribers see the
                // same fields in both cases.
                HomeEvent event = new HomeEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // ABNORMAL_RESULT is the only case that reads response.getErrorInfo(), because the
                // server did answer; every other failure type posts null errorInfo.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new HomeEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new HomeEvent(false, null));
                }
            }
        });
    }

    /**
     * Loads the number of unread messages; the result is posted as MsgCountEvent.
     */
    public void getMsgCount() {
        // Built the same way as getUserInfo; only the URL and the response class differ.
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl(URLs.GET_MSG_CUSTOMER_COUNT);
        request.setRequestParams(request.getBaseRequestParams());
        request.request(new JsonHandler<MsgCountResponse>() {
            @Override
            public Class<MsgCountResponse> getResponseClass() {
                return MsgCountResponse.class;
            }

            @Override
            public void onRightResult(MsgCountResponse response, String responseString, String uri) {
                // The unread count itself is read later through event.getResponse().getData().
                MsgCountEvent event = new MsgCountEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Same split as getUserInfo: server error details only for ABNORMAL_RESULT,
                // otherwise null.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new MsgCountEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new MsgCountEvent(false, null));
                }
            }
        });
    }
}
