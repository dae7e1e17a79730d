/*
 * Sends the three message requests and turns each reply into an event. Each method builds a
 * MessageRequest for its endpoint, sets GET, fills the parameters and passes a JsonHandler that
 * parses into the matching response class. A good reply is posted as a success event that carries
 * the response. A final failure is posted as a failure event whose ErrorInfo is set only for
 * ABNORMAL_RESULT. Callers get results only through posted events, which the screens' @Subscribe
 * methods receive, not through return values.
 */
package com.bravoro.erp.message;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.entity.MessageHomeEvent;
import com.bravoro.erp.entity.MessageHomeResponse;
import com.bravoro.erp.entity.MessageListEvent;
import com.bravoro.erp.entity.MessageListResponse;
import com.bravoro.erp.entity.MessageReadEvent;
import com.bravoro.erp.entity.MessageReadResponse;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class MessageLogic extends BaseLogic {
    public MessageLogic(Context context) {
        super(context);
    }

    /**
     * Loads the home summary. The resulting MessageHomeEvent is consumed by
     * MessageFragment.onMessageHomeEvent.
     */
    public void GetMsgHome() {
        MessageRequest request = new MessageRequest(mContext, MessageRequest.HOME);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setGetMsgHomeParams();
        request.request(new JsonHandler<MessageHomeResponse>() {
            @Override
            public Class<MessageHomeResponse> getResponseClass() {
                return MessageHomeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Logs the raw body under "msgdebug". Keep the super call, because this override
                // only adds logging to the base handling.
                Logger.d("msgdebug", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(MessageHomeResponse response, String rawResponse, String uri) {
                // The success flag is true and the response's own ErrorInfo goes with it.
                // setResponse lets the subscriber reach getData().
                MessageHomeEvent event = new MessageHomeEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String rawResponse, BaseResponse baseResponse) {
                // ABNORMAL_RESULT passes on the server's ErrorInfo from baseResponse. Every other
                // failure type posts null, which the screens show as the no-network message.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new MessageHomeEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new MessageHomeEvent(false, null));
                }
            }
        });
    }

    /**
     * Loads the messages of one type, sent as the Type parameter. The resulting MessageListEvent
     * is consumed by MessageListActivity.onMessageListEvent.
     */
    public void GetMsgCustomer(String messageType) {
        MessageRequest request = new MessageRequest(mContext, MessageRequest.LIST);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setGetMsgCustomerParams(messageType);
        request.request(new JsonHandler<MessageListResponse>() {
            @Override
            public Class<MessageListResponse> getResponseClass() {
                return MessageListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("msgdebug", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(MessageListResponse response, String rawResponse, String uri) {
                // Posted with the full response so the subscriber can read getData() as the list
                // of messages.
                MessageListEvent event = new MessageListEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String rawResponse, BaseResponse baseResponse) {
                // Uses the same failure split as GetMsgHome: ErrorInfo for ABNORMAL_RESULT, null
                // for all other failure types.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new MessageListEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new MessageListEvent(false, null));
                }
            }
        });
    }

    /**
     * Marks one message as read by its SysNo. A successful MessageReadEvent makes
     * MessageListActivity refresh its list.
     */
    public void SetMsgCustomer(String msgSysNo) {
        MessageRequest request = new MessageRequest(mContext, MessageRequest.READ);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setMsgCustomerParams(msgSysNo);
        request.request(new JsonHandler<MessageReadResponse>() {
            @Override
            public Class<MessageReadResponse> getResponseClass() {
                return MessageReadResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("msgdebug", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(MessageReadResponse response, String rawResponse, String uri) {
                // The read reply is attached with setReadResponse, unlike setResponse in the other
                // two methods.
                MessageReadEvent event = new MessageReadEvent(true, response.getErrorInfo());
                event.setReadResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String rawResponse, BaseResponse baseResponse) {
                // The failure event is posted as well, but MessageListActivity acts only on
                // success.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new MessageReadEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new MessageReadEvent(false, null));
                }
            }
        });
    }
}
