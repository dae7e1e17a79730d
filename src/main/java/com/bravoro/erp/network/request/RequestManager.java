/*
 * Wraps a single process-wide AsyncHttpClient, created lazily with fixed headers, timeout and
 * retry settings. Each instance keeps a Context and passes it with every request, so
 * cancelRequest(context) can later cancel that context's requests. The string-body variants wrap
 * the text as a UTF-8 JSON StringEntity. They catch any exception, print it and return a null
 * handle.
 */
package com.bravoro.erp.network.request;

import android.content.Context;
import android.util.Xml;

import com.bravoro.erp.app.MainApp;
import com.bravoro.erp.util.LocaleUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.entity.StringEntity;

public class RequestManager {

    /**
     * 20 * 1000 gives a 20-second timeout in milliseconds.
     */
    private static final int TIME_OUT_MILLS = 20 * 1000;
    private static final int RETRY_INTERVAL = 0;
    /**
     * Together with RETRY_INTERVAL, a failed request is retried once with no delay.
     */
    private static final int RETRIES = 1;

    /**
     * Shared by all instances, this client is created on the first getAsyncHttpClient call and
     * kept for the process lifetime.
     */
    private static AsyncHttpClient sAsyncHttpClient = null;
    private Context mContext;

    public enum RequestMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    public RequestManager(Context context) {
        mContext = context;
    }

    /**
     * Every call attaches a new PersistentCookieStore built on the application instance. Cookies
     * are kept in that store rather than in memory only.
     */
    public static AsyncHttpClient getAsyncHttpClient() {
        if (null == sAsyncHttpClient) {
            sAsyncHttpClient = createAsyncHttpClient();
        }
        PersistentCookieStore myCookieStore = new PersistentCookieStore(MainApp.getInstance());
        sAsyncHttpClient.setCookieStore(myCookieStore);
        return sAsyncHttpClient;
    }

    /**
     * The headers are added once when the client is built, so Accept-Language reflects the
     * language at first use.
     */
    private static AsyncHttpClient createAsyncHttpClient() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Accept-Language", LocaleUtils.getLanguage());
        client.addHeader("Accept-Encoding", "gzip");
        client.setTimeout(TIME_OUT_MILLS);
        client.setMaxRetriesAndTimeout(RETRIES, RETRY_INTERVAL);
        return client;
    }

    public RequestHandle get(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return getAsyncHttpClient().get(mContext, url, params, responseHandler);
    }

    /**
     * The JSON body is sent as a GET entity; if building or sending it throws, the exception is
     * printed and null is returned.
     */
    public RequestHandle get(String url, String requestEntityData, ResponseHandlerInterface responseHandler) {
        RequestHandle handler = null;
        try {
            StringEntity entity = new StringEntity(requestEntityData, Xml.Encoding.UTF_8.name());
            handler = getAsyncHttpClient().get(mContext, url, entity, "application/json", responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler;
    }

    public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        return getAsyncHttpClient().post(mContext, url, params, responseHandler);
    }

    public RequestHandle post(String url, String requestEntityData, ResponseHandlerInterface responseHandler) {
        RequestHandle handler = null;
        try {
            StringEntity entity = new StringEntity(requestEntityData, Xml.Encoding.UTF_8.name());
            handler = getAsyncHttpClient().post(mContext, url, entity, "application/json", responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler;
    }

    /**
     * Any exception from the client is caught here, and the caller then receives null instead of a
     * handle.
     */
    public RequestHandle put(final String url, RequestParams params, ResponseHandlerInterface responseHandler) {
        RequestHandle handler = null;
        try {
            handler = getAsyncHttpClient().put(mContext, url, params, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler;
    }

    public RequestHandle delete(String url, ResponseHandlerInterface responseHandler) {
        return getAsyncHttpClient().delete(mContext, url, responseHandler);
    }

    /**
     * Only requests started with this context are cancelled; passing true allows requests already
     * running to be interrupted.
     */
    public static void cancelRequest(Context context) {
        if (sAsyncHttpClient != null) {
            sAsyncHttpClient.cancelRequests(context, true);
        }
    }

    /**
     * Cancels every request on the shared client, whatever context started it.
     */
    public static void cancelAllRequests(Context context) {
        if (sAsyncHttpClient != null) {
            sAsyncHttpClient.cancelAllRequests(true);
        }
    }
}
