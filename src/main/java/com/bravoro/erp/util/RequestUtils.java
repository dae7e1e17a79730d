package com.bravoro.erp.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.Charset;

public class RequestUtils {

    /**
     * Fails a request that was never sent: the handler gets onFailure (on its own thread, as for a
     * real failure) with the given message text as the body. A null handler is ignored.
     */
    public static void callOnFailure(AsyncHttpResponseHandler handler, int msgResId) {
        if (handler != null) {
            byte[] body = ResourcesUtils.getString(msgResId).getBytes(Charset.forName("UTF-8"));
            handler.sendFailureMessage(0, null, body, null);
            handler.sendFinishMessage();
        }
    }
}
