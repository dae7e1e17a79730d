/*
 * Request for the launch endpoint: the constructor fixes the URL, and setRequestParams sends only
 * the shared base parameters, with nothing added.
 */
package com.bravoro.erp.workspace.launch.network;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class LaunchRequest extends CommonRequest {

    public LaunchRequest(Context context) {
        super(context);
        setUrl("https://api.example/IAAcount/GetCookie");
    }

    public void setRequestParams() {
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }
}
