/*
 * Wraps five visit-plan server calls (plan info, items by type, locating a visit, saving a visit
 * with photos, and visit references) and turns each reply into an event posted through BaseLogic.
 * Every method builds a CommonRequest, shows the page loading dialog, then sends the request with
 * a JsonHandler typed to its response class. The handler logs the raw body, dismisses the dialog
 * in its outcome callbacks, and posts a success or failure event. Callers get results only through
 * these events, since every method returns void, so a screen must be subscribed to the matching
 * event type before calling.
 */
package com.bravoro.erp.workspace.visitmanagement.update.biz;

import android.content.Context;
import android.util.Log;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.FileUtils;
import com.bravoro.erp.util.ImageUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.visitmanagement.update.model.VisitUploadModel;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.ItemTypeEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.LocateVisitEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.SaveInfoEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.VisitPlanInfoEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.VisitRefEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.ItemTypeResponse;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.LocateVisitResponse;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.VisitInfoResponse;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.VisitRefResponse;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

/**
 * Keeps no fields of its own; each call creates its own request and handler, so overlapping calls
 * do not share parameters, though each one shows and dismisses the same page loading dialog
 * through BaseLogic.
 */
public class AddPlanLogic extends BaseLogic {

    /**
     * The context goes to BaseLogic and is read back as mContext whenever a CommonRequest is
     * built.
     */
    public AddPlanLogic(Context context) {
        super(context);
    }


    /**
     * Sends SysNo with the coordinates as the Lat and Lng strings in a GET; the result arrives as
     * a VisitPlanInfoEvent whose response is attached only on success.
     */
    public void getVisitPlanInfo(int SysNo, String lat, String lng) {

        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IVisit/VisitPlanInfo");
        RequestParams baseRequestParams = commonRequest.getBaseRequestParams();
        baseRequestParams.put("SysNo", SysNo);
        baseRequestParams.put("Lat", lat);
        baseRequestParams.put("Lng", lng);
        commonRequest.setRequestParams(baseRequestParams);

        // Shown before the request is sent; onRightResult and onFinalFailure each dismiss it, so
        // both outcome paths must keep that call or the dialog stays up.
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<VisitInfoResponse>() {
            @Override
            public Class<VisitInfoResponse> getResponseClass() {
                return VisitInfoResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Logs the raw body under the planlog tag, then delegates to the superclass so its
                // normal handling continues; dropping the super call would skip that handling.
                Log.d("planlog", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }


            @Override
            public void onRightResult(VisitInfoResponse obj, String responseStr, String URI) {

                dismissPageLoadingDialog();
                // The success event carries the server's error info text as well as the full
                // response object, so subscribers can read both.
                VisitPlanInfoEvent event = new VisitPlanInfoEvent(true, obj.getErrorInfo());
                event.setResponse(obj);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String URI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // ABNORMAL_RESULT is the only failure type that reads a message from baseResponse,
                // which must therefore be present for that type; every other failure type posts a
                // null message, so subscribers must handle both.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    VisitPlanInfoEvent event = new VisitPlanInfoEvent(false, baseResponse.getErrorInfo());
                    postEvent(event);
                } else {
                    VisitPlanInfoEvent event = new VisitPlanInfoEvent(false, null);
                    postEvent(event);
                }
            }
        });

    }


    /**
     * 按类型获取拜访项目信息
     */
    public void getTypeInfo(int SysNo, int ItemType) {
        // Follows the same pattern as getVisitPlanInfo but sends no coordinates; ItemType goes as
        // an integer parameter beside SysNo, and the reply is parsed as ItemTypeResponse.
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IVisit/VisitItemInfo");
        RequestParams baseRequestParams = commonRequest.getBaseRequestParams();
        baseRequestParams.put("SysNo", SysNo);
        baseRequestParams.put("ItemType", ItemType);

        commonRequest.setRequestParams(baseRequestParams);

        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<ItemTypeResponse>() {
            @Override
            public Class<ItemTypeResponse> getResponseClass() {
                return ItemTypeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.d("planlog", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(ItemTypeResponse obj, String responseStr, String URI) {

                dismissPageLoadingDialog();
                // As with the plan info call, the success flag is set and the whole
                // ItemTypeResponse is attached for the subscriber.
                ItemTypeEvent event = new ItemTypeEvent(true, obj.getErrorInfo());
                event.setResponse(obj);
                postEvent(event);
            }


            @Override
            public void onFinalFailure(FailureType failureType, String URI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    ItemTypeEvent event = new ItemTypeEvent(false, baseResponse.getErrorInfo());
                    postEvent(event);
                } else {
                    ItemTypeEvent event = new ItemTypeEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }


    /**
     * Uses the same parameters as getVisitPlanInfo (SysNo, Lat, Lng) but targets LocateVisit and
     * reports through LocateVisitEvent.
     */
    public void getLocateVisit(int SysNo, String lat, String lng) {

        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IVisit/LocateVisit");
        RequestParams baseRequestParams = commonRequest.getBaseRequestParams();
        baseRequestParams.put("SysNo", SysNo);
        baseRequestParams.put("Lat", lat);
        baseRequestParams.put("Lng", lng);
        commonRequest.setRequestParams(baseRequestParams);

        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<LocateVisitResponse>() {
            @Override
            public Class<LocateVisitResponse> getResponseClass() {
                return LocateVisitResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.d("planlog", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(LocateVisitResponse obj, String responseStr, String URI) {

                dismissPageLoadingDialog();
                LocateVisitEvent event = new LocateVisitEvent(true, obj.getErrorInfo());
                event.setResponse(obj);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String URI, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // Failure events here are built inline and never carry a response object,
                    // unlike the success path.
                    postEvent(new LocateVisitEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new LocateVisitEvent(false, null));
                }
            }
        });
    }


    /**
     * 日程上传
     */
    public void addVisitInfo(VisitUploadModel input, List<File> mCurrentPhotoFile) {
        // The whole upload model is serialized to a single JSON string, which is sent as the
        // visitInfoJson field alongside any images.
        Gson gson = new Gson();
        String visitInfoJson = gson.toJson(input);

        Logger.d("planlog",visitInfoJson);

        // POST is used here because the body can carry image streams; all the other methods in
        // this class use GET.
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
        commonRequest.setUrl("http://erp-api.example/IVisit/SaveVisitMaster");
        RequestParams baseRequestParams = commonRequest.getBaseRequestParams();


        // Photo fields are added only when ListUtils reports the list non-empty; otherwise the
        // request carries just visitInfoJson.
        if (!ListUtils.isEmpty(mCurrentPhotoFile)) {

            // Field names are 1-based: index 0 becomes Image1 with file name planlog1.jpg. A
            // missing file still gets its field, filled with an empty stream, so later images keep
            // their numbers; for three files where the second is gone, Image1 and Image3 hold
            // compressed bytes and Image2 is empty.
            for (int i = 0; i < mCurrentPhotoFile.size(); i++) {

                if (mCurrentPhotoFile != null && FileUtils.isFileExist(mCurrentPhotoFile.get(i).getAbsolutePath())) {
                    // Each existing file is compressed by ImageUtils.compressByQuality with the
                    // argument 200 and wrapped in an in-memory stream, so every compressed image
                    // is held in memory until the request is sent.
                    baseRequestParams.put(
                            "Image" + (i + 1),
                            new ByteArrayInputStream(
                                    ImageUtils.compressByQuality( mCurrentPhotoFile.get(i).getAbsolutePath(), 200)), "planlog" + (i + 1) + ".jpg");

                } else {
                    baseRequestParams.put(
                            "Image" + (i + 1),
                            new ByteArrayInputStream(new byte[0]), "planlog" + (i + 1) + ".jpg");
                }

                Log.d("planlog","planlog" + (i + 1) + ".jpg");
            }

        }

        // Put after the photo loop on the same params object, which is then attached to the
        // request in one call.
        baseRequestParams.put("visitInfoJson", visitInfoJson);


        commonRequest.setRequestParams(baseRequestParams);

        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("add visit info", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(BaseResponse obj, String responseStr, String URI) {
                // SaveInfoEvent carries only the success flag and message; no response object is
                // attached, since the handler parses nothing beyond BaseResponse.
                dismissPageLoadingDialog();
                postEvent(new SaveInfoEvent(true, obj.getErrorInfo()));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable
                    throwable) {
                // Calls the superclass first so its failure handling runs, then logs the request
                // URI; the dialog is not dismissed here but in onFinalFailure.
                super.onFailure(statusCode, headers, error, throwable);
                Logger.d("add visit info ", getRequestURI() + "");
            }

            @Override
            public void onFinalFailure(FailureType failureType, String URI, BaseResponse baseResponse) {
                // Dismissed before the event is posted, so a subscriber that reacts to the failure
                // sees the dialog already gone.
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    SaveInfoEvent event = new SaveInfoEvent(false, baseResponse.getErrorInfo());
                    postEvent(event);
                } else {
                    SaveInfoEvent event = new SaveInfoEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }


    /**
     * Takes SysNo as a String, unlike the int used by the other methods, and starts from a new
     * RequestParams instead of getBaseRequestParams, so SysNo is the only entry on the params it
     * sends.
     */
    public void getVisitRef(String sysNo) {

        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://erp-api.example/IVisit/VisitReference");
        RequestParams params = new RequestParams();
        params.put("SysNo", sysNo);
        commonRequest.setRequestParams(params);


        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<VisitRefResponse>() {
            @Override
            public Class<VisitRefResponse> getResponseClass() {
                return VisitRefResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Logger.d("add visit info", StringUtils.byteArrayToString(responseBody));
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(VisitRefResponse obj, String responseStr, String URI) {
                dismissPageLoadingDialog();
                // The whole VisitRefResponse is attached to the event only here, on success;
                // failure events leave it unset.
                VisitRefEvent event = new VisitRefEvent(true, obj.getErrorInfo());
                event.setResponse(obj);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable
                    throwable) {
                // As in addVisitInfo, the superclass runs first and the URI is only logged;
                // dismissing the dialog is left to onFinalFailure.
                super.onFailure(statusCode, headers, error, throwable);
                Logger.d("add visit info ", getRequestURI() + "");
            }

            @Override
            public void onFinalFailure(FailureType failureType, String URI, BaseResponse baseResponse) {
                // Uses the same two-way failure split as the other methods: a server message for
                // ABNORMAL_RESULT, a null message otherwise.
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    VisitRefEvent event = new VisitRefEvent(false, baseResponse.getErrorInfo());
                    postEvent(event);
                } else {
                    VisitRefEvent event = new VisitRefEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }
}
