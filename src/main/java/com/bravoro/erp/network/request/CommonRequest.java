/*
 * Extends the base request with a helper that builds form parameters describing the app and
 * device. The same constructors as the base are kept.
 */
package com.bravoro.erp.network.request;

import android.content.Context;

import com.bravoro.erp.util.SystemUtils;
import com.loopj.android.http.RequestParams;

public class CommonRequest extends BaseRequest {

    public CommonRequest(Context context, RequestManager.RequestMethod method) {
        super(context, method);
    }

    public CommonRequest(Context context) {
        super(context);
    }

    /**
     * Each call returns a fresh set, so callers can add their own fields and pass it to
     * setRequestParams without affecting other requests.
     */
    public RequestParams getBaseRequestParams() {
        RequestParams params = new RequestParams();
        params.add("version", SystemUtils.getVersionName());
        params.add("systemversion", SystemUtils.getSystemVersion());
        params.add("phonemodel", SystemUtils.getPhoneModel());
        params.add("source", "3");
        params.add("DeviceID", SystemUtils.getDeviceID());
        return params;
    }
}
