/*
 * Holds the URL, HTTP method and request payload, then sends them through RequestManager. The
 * payload is either form parameters or a raw body string, and the setters keep only one of the
 * two. request() checks its inputs and network state first and reports a problem to the handler
 * through RequestUtils. Otherwise it dispatches by method and returns the library's RequestHandle,
 * or null when nothing was sent.
 */
package com.bravoro.erp.network.request;

import android.content.Context;

import com.bravoro.erp.R;
import com.bravoro.erp.util.NetworkUtils;
import com.bravoro.erp.util.RequestUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.util.Map;

public class BaseRequest {

    /**
     * Requests default to POST unless the two-argument constructor or setRequestMethod picks
     * another method.
     */
    protected RequestManager.RequestMethod mRequestMethod = RequestManager.RequestMethod.POST;

    protected String mUrl;
    protected Context mContext;
    protected RequestParams mRequestParams;
    // 用于直接将body内容传给服务端
    protected String mRequestEntityData;

    public BaseRequest(Context context) {
        mContext = context;
    }

    public BaseRequest(Context context, RequestManager.RequestMethod method) {
        mContext = context;
        mRequestMethod = method;
    }

    public void setRequestMethod(RequestManager.RequestMethod method) {
        mRequestMethod = method;
    }

    /**
     * Clearing the raw body keeps params and body mutually exclusive, because request() sends the
     * raw body whenever it is non-null.
     */
    public void setRequestParams(RequestParams params) {
        mRequestParams = params;
        mRequestEntityData = null;
    }

    public void setRequestParams(Map params) {
        mRequestParams = new RequestParams(params);
        mRequestEntityData = null;
    }

    /**
     * Clearing the params means a later GET or POST sends this string as a JSON entity instead of
     * form fields.
     */
    public void setRequestEntityData(String data) {
        mRequestEntityData = data;
        mRequestParams = null;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public RequestHandle request(AsyncHttpResponseHandler fileHandler) {
        RequestHandle handler = null;
        // A missing context, handler or URL is reported as a generic error status, and null is
        // returned.
        if (mContext == null || fileHandler == null || null == mUrl) {
            RequestUtils.callOnFailure(fileHandler, R.string.request_error_status);
        } else if (!NetworkUtils.isNetworkOn(mContext)) {
            RequestUtils.callOnFailure(fileHandler, R.string.request_no_network);
        } else {
            // A new manager is built per call, but every manager shares one static client.
            RequestManager manager = new RequestManager(mContext);
            switch (mRequestMethod) {
                case GET:
                    handler = (null == mRequestEntityData)
                            ? manager.get(mUrl, mRequestParams, fileHandler)
                            : manager.get(mUrl, mRequestEntityData, fileHandler);
                    break;
                case POST:
                    handler = (null == mRequestEntityData)
                            ? manager.post(mUrl, mRequestParams, fileHandler)
                            : manager.post(mUrl, mRequestEntityData, fileHandler);
                    break;
                // DELETE sends only the URL; params and raw body are ignored.
                case DELETE:
                    handler = manager.delete(mUrl, fileHandler);
                    break;
                // PUT always sends the form params, so a body set through setRequestEntityData is
                // not used here.
                case PUT:
                    handler = manager.put(mUrl, mRequestParams, fileHandler);
                    break;
                default:
                    break;
            }
        }
        return handler;
    }
}
