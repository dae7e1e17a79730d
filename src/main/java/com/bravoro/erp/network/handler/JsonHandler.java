/*
 * Turns loopj AsyncHttpClient text callbacks into typed results. A successful body is parsed with
 * Gson into the subclass's response type, checked by ResponseInterceptLogic and by isPerfectRight,
 * and then delivered either to onRightResult or, through onAbnormalResult, to onFinalFailure.
 * Transport failures, cancellation, empty bodies and parse errors are each logged and reported
 * through that same onFinalFailure callback with a FailureType. The request URI is stored in
 * onStart and reused by every later log line and callback, so the other callbacks rely on onStart
 * having run first. Subclasses supply the Gson target class and the two final callbacks, and may
 * override onGetJsonData, onAbnormalResult, onErrorParsing and onEmptyResponse.
 */
package com.bravoro.erp.network.handler;

import com.bravoro.erp.R;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.ObjectUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.app.logic.ResponseInterceptLogic;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * T must be a BaseResponse subtype so that isPerfectRight, getErrorMsg and the interceptor can be
 * applied to whatever Gson produces.
 */
public abstract class JsonHandler<T extends BaseResponse> extends TextHttpResponseHandler {

    public static final String TAG = "JsonHandler";
    /**
     * Set from getRequestURI() in onStart and null before that; passed unchanged as the uri
     * argument of onRightResult and onFinalFailure.
     */
    private String mUri;

    @Override
    public void onStart() {
        mUri = getRequestURI().toString();
        super.onStart();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        logShort("onCancel");
        // A cancelled request ends as an ON_CANCEL failure with no response object, so subclasses
        // see cancellation through the same callback as errors.
        onFinalFailure(FailureType.ON_CANCEL, null);
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
        // Retries are only logged here and do not reach the subclass.
        logShort("onRetry");
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {

        // A throwable is logged with its stack trace; without one, the body text, if any, is
        // logged instead after a newline and a responseString label.
        if (throwable != null) {
            logFinalFailure(FailureType.ON_FAILURE, throwable);
        } else {
            String s = (responseBytes == null ? "" : "\nresponseString: " + StringUtils.byteArrayToString(responseBytes));
            logFinalFailure(FailureType.ON_FAILURE, s);
        }

        // The status code and headers are not passed on, so the subclass only learns ON_FAILURE
        // with a null response.
        onFinalFailure(FailureType.ON_FAILURE, null);
        noNetWorkHandling(responseBytes);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
        // Converts the text back to bytes with the platform default charset and shares the
        // byte-array path, so both overloads behave alike.
        onFailure(statusCode, headers, s == null ? null : s.getBytes(), throwable);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // Both a null and a zero-length body count as EMPTY_RESPONSE, and parsing is never
        // attempted for them.
        if (responseBytes == null || responseBytes.length == 0) {
            onEmptyResponse();

        } else {
            // 记录原始字符串
            String responseString = StringUtils.byteArrayToString(responseBytes);
            // 解析成响应对象
            T response = parseResponse(responseString);
            // A null result means parseResponse has already reported the problem through
            // onErrorParsing or onAbnormalResult, so returning here avoids a second report.
            if (response == null) {
                return;
            }
            // 是否被拦截
            if (new ResponseInterceptLogic(response).intercept()) {
                // An intercepted response ends here, and neither onRightResult nor onFinalFailure
                // is called for it.
                return;
            }
            // Only a response whose isPerfectRight holds reaches onRightResult, together with the
            // raw JSON text and the stored URI; any other parsed response is handled as an
            // abnormal result.
            if (response.isPerfectRight()) {
                logShort("onRightResult");
                onRightResult(response, responseString, mUri);
            } else {
                // 回调Json字符串，以便进行某些特殊处理
                onGetJsonData(responseString);
                onAbnormalResult(response);
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String s) {
        onSuccess(statusCode, headers, s == null ? null : s.getBytes());
    }

    /**
     * @param responseString 返回的String
     * @return 返回responseClass的实例
     */
    public T parseResponse(String responseString) {
        // Stays null on every failure path, which is how onSuccess knows to stop.
        T response = null;
        try {
            // Gson yields null for empty input, and that is reported as a parse error rather than
            // passed on.
            response = new Gson().fromJson(responseString, getResponseClass());
            if (response == null) {
                onErrorParsing(new JsonSyntaxException("Null parsing result.\nresponseString:" + responseString));
            }
        } catch (Exception e) {
            Logger.d("\u7531\u4e8e\u89e3\u6790\u6570\u636e\u5931\u8d25\u629b\u51faJsonSyntaxException\u5f02\u5e38");
            Logger.d(responseString);
            Logger.e(e.toString());
            try {
                // Falls back to the base shape: a body that fits BaseResponse but not T is
                // reported as an abnormal result rather than as a parse error.
                BaseResponse baseResponse = new Gson().fromJson(responseString, BaseResponse.class);
                // 回调Json字符串，以便进行某些特殊处理
                onGetJsonData(responseString);
                onAbnormalResult(baseResponse);
            } catch (Exception exception) {
                Logger.d("\u629b\u51faException\u5f02\u5e38");
                // Only when even the base parse throws does onErrorParsing run, and it receives
                // the original exception, not the fallback's.
                onErrorParsing(e);
            }
        }
        return response;
    }

    /**
     * Gson target class for parseResponse; it must match T.
     */
    public abstract Class<T> getResponseClass();

    /**
     * In this class ON_FAILURE comes from onFailure and ON_CANCEL from onCancel, while
     * EMPTY_RESPONSE, PARSE_EXCEPTION and ABNORMAL_RESULT come from the matching hooks below.
     */
    public enum FailureType {
        ON_FAILURE, ON_CANCEL,
        EMPTY_RESPONSE, PARSE_EXCEPTION, ABNORMAL_RESULT,
    }

    /**
     * From the calls in this class, only ABNORMAL_RESULT passes a non-null response; every other
     * type arrives with null.
     */
    public abstract void onFinalFailure(FailureType type, String uri, BaseResponse response);

    public abstract void onRightResult(T response, String responseString, String uri);

    // 回调Json字符串，以便进行某些特殊处理
    public void onGetJsonData(String jsonData) {
    }

    /**
     * Overriding this replaces both the log line and the ABNORMAL_RESULT report. It is reached
     * from onSuccess and also from parseResponse when only the BaseResponse fallback parse
     * succeeds.
     */
    public void onAbnormalResult(BaseResponse response) {
        // 通用处理
        String errorMsg = response.getErrorMsg();
        logFinalFailure(FailureType.ABNORMAL_RESULT, errorMsg);
        onFinalFailure(FailureType.ABNORMAL_RESULT, response);
    }

    public void onErrorParsing(Exception e) {
        logFinalFailure(FailureType.PARSE_EXCEPTION, e);
        onFinalFailure(FailureType.PARSE_EXCEPTION, null);
    }

    public void onEmptyResponse() {
        logFinalFailure(FailureType.EMPTY_RESPONSE);
        onFinalFailure(FailureType.EMPTY_RESPONSE, null);
    }

    /**
     * Fills in the stored URI so the failure paths in this class need not pass it.
     */
    private void onFinalFailure(FailureType type, BaseResponse response) {
        onFinalFailure(type, mUri, response);
    }

    /**
     * Builds "onFinalFailure: TYPE uri" plus a newline and appends the first argument if it is a
     * String; for ABNORMAL_RESULT with message "bad", "bad" follows on the next line. A Throwable
     * is instead logged alone with an empty message, and the header is dropped.
     */
    private void logFinalFailure(FailureType type, Object... objects) {
        String result = "onFinalFailure: " + type.toString() + " " + mUri + "\n";
        if (!ObjectUtils.isEmpty(objects)) {
            Object arg0 = objects[0];
            if (arg0 instanceof String) {
                result =  result + arg0;
            } else if (arg0 instanceof Throwable) {
                Logger.d(TAG, "", (Throwable) arg0);
                return;
            }
        }
        Logger.d(TAG, result);
    }

    private void logShort(String prefix) {
        Logger.d(TAG, prefix + ": " + mUri);
    }

    private void noNetWorkHandling(byte[] responseBytes) {
        if (responseBytes != null) {
            String strResponse = StringUtils.byteArrayToString(responseBytes);
            String strNoNetWork = ResourcesUtils.getString(R.string.request_no_network);
            if (strNoNetWork.equals(strResponse)) {
            }
        }
    }


}
