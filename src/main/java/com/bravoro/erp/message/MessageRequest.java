/*
 * Builds the request for one of three message endpoints. The constructor maps the HOME, LIST or
 * READ code to a URL, and the matching params method then adds its one named parameter to the base
 * parameters. A caller sets the request method, calls one params method and then calls request, as
 * MessageLogic does.
 */
package com.bravoro.erp.message;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class MessageRequest extends CommonRequest {


    public static final int HOME = 1;
    public static final int LIST = 2;
    public static final int READ = 3;

    public MessageRequest(Context context, int requestType) {
        super(context);
        String url = null;
        // Any code other than 1, 2 or 3 leaves url null, and that null is still passed to setUrl.
        switch (requestType) {
            case HOME:
                url = "https://api.erp-backend.example/IAMessage/GetMsgHome";
                break;
            case LIST:
                url = "https://api.erp-backend.example/IAMessage/GetMsgCustomer";
                break;
            case READ:
                url = "https://api.erp-backend.example/IAMessage/SetMsgCustomer";
                break;
        }

        setUrl(url);
    }


    /**
     * The home request sends only the base parameters.
     */
    public void setGetMsgHomeParams() {
        RequestParams params = getBaseRequestParams();
        setRequestParams(params);
    }

    public void setGetMsgCustomerParams(String messageType) {
        RequestParams params = getBaseRequestParams();
        // Type holds the message type as text, for example "12".
        params.add("Type", messageType);
        setRequestParams(params);
    }

    public void setMsgCustomerParams(String msgSysNo) {
        RequestParams params = getBaseRequestParams();
        // SysNo holds the message's number as text.
        params.add("SysNo", msgSysNo);
        setRequestParams(params);
    }
}
