/*
 * Runs the memo operations (list, delete, save and detail) as asynchronous requests and reports
 * each outcome as its own event type through postEvent. List, delete and detail build a
 * ReminderRequest, whose catalog constant picks the endpoint. Save builds a multipart POST on a
 * plain CommonRequest, with the memo serialized to JSON plus optional image parts. Delete, save
 * and detail show the page loading dialog before sending and dismiss it in both the success and
 * the failure callback; the list call shows no dialog. A success event carries true and the
 * server's error info, and a failure event carries server error info only for ABNORMAL_RESULT.
 */
package com.bravoro.erp.home.model;

import android.content.Context;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.entity.ReminderDeleteEvent;
import com.bravoro.erp.entity.ReminderDeleteResponse;
import com.bravoro.erp.entity.ReminderDetail;
import com.bravoro.erp.entity.ReminderDetailEvent;
import com.bravoro.erp.entity.ReminderDetailResponse;
import com.bravoro.erp.entity.ReminderListEvent;
import com.bravoro.erp.entity.ReminderListResponse;
import com.bravoro.erp.entity.ReminderSaveEvent;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.FileUtils;
import com.bravoro.erp.util.ImageUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

/**
 * Class Name: ReminderLogic
 */

public class ReminderLogic extends BaseLogic {

    public ReminderLogic(Context context) {
        super(context);
    }

    /**
     * Always asks for the first page, because setGetMemorandumsParams fixes PageIndex at 1. On
     * success it posts a ReminderListEvent holding the full response.
     */
    public void GetMemorandums() {
        final ReminderRequest reminderRequest = new ReminderRequest(mContext, ReminderRequest.LIST);
        reminderRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        reminderRequest.setGetMemorandumsParams();
        reminderRequest.request(new JsonHandler<ReminderListResponse>() {
            @Override
            public Class<ReminderListResponse> getResponseClass() {
                return ReminderListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                Logger.d("devlog", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(ReminderListResponse response, String responseString, String uri) {
                ReminderListEvent event = new ReminderListEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ReminderListEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ReminderListEvent(false, null));
                }
            }
        });
    }


    /**
     * SysNo identifies the memo to delete. The success event carries only the flag and the error
     * info, not the response body.
     */
    public void GetDeleteMemorandum(int SysNo) {
        final ReminderRequest reminderRequest = new ReminderRequest(mContext, ReminderRequest.DELETE);
        reminderRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        reminderRequest.setGetDeleteMemorandumParams(SysNo);
        // The dialog is shown before request is called, so it is already up when either callback
        // dismisses it.
        showPageLoadingDialog();
        reminderRequest.request(new JsonHandler<ReminderDeleteResponse>() {
            @Override
            public Class<ReminderDeleteResponse> getResponseClass() {
                return ReminderDeleteResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Only delegates; unlike the other calls, this one does not log the raw body.
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(ReminderDeleteResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                ReminderDeleteEvent event = new ReminderDeleteEvent(true, response.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ReminderDeleteEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ReminderDeleteEvent(false, null));
                }
            }
        });
    }


    /**
     * Serializes detail with Gson into the MemorandumJson field and adds each entry of imageFile
     * as a part named Image1, Image2 and so on, in list order. When ListUtils.isEmpty reports the
     * list empty, no image parts are added.
     */
    public void GetSaveMemorandum(ReminderDetail detail, List<File> imageFile) {
        Gson gson = new Gson();
        String json = gson.toJson(detail);

        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
        request.setUrl("https://api.store.example/IAAcount/GetSaveMemorandum");
        RequestParams params = request.getBaseRequestParams();

        if (!ListUtils.isEmpty(imageFile)) {
            for (int i = 0; i < imageFile.size(); i++) {
                // A file that exists is compressed by ImageUtils.compressByQuality, with 200 as
                // the second argument, and sent as bytes. A missing file still gets a zero-length
                // part under its name, so part numbers always follow the list index. For example,
                // with three files where the second is missing, Image1 and Image3 carry images
                // (xiezhen1.jpg, xiezhen3.jpg) and Image2 is empty.
                if (imageFile != null && FileUtils.isFileExist(imageFile.get(i).getAbsolutePath())) {
                    params.put("Image" + (i + 1), new ByteArrayInputStream(ImageUtils.compressByQuality(imageFile.get(i).getAbsolutePath(), 200)), "xiezhen" + (i + 1) + ".jpg");
                } else {
                    params.put("Image" + (i + 1), new ByteArrayInputStream(new byte[0]), "xiezhen" + (i + 1) + ".jpg");
                }
            }
        }
        // Added whether or not any images were attached, so the memo fields are always sent.
        params.put("MemorandumJson", json);
        request.setRequestParams(params);
        // The dialog is shown only after the parameters are built, so a failure while compressing
        // images never leaves it open.
        showPageLoadingDialog();
        request.request(new JsonHandler<ReminderDetailResponse>() {
            @Override
            public Class<ReminderDetailResponse> getResponseClass() {
                return ReminderDetailResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                Logger.d("devlog", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(ReminderDetailResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                ReminderSaveEvent event = new ReminderSaveEvent(true, response.getErrorInfo());
                // The save call reuses the ReminderDetailResponse type that the detail call uses,
                // and the event carries the whole response.
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ReminderSaveEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ReminderSaveEvent(false, null));
                }
            }
        });
    }

    /**
     * Loads one memo by SysNo and posts a ReminderDetailEvent. It shows the loading dialog while
     * the request is in flight.
     */
    public void GetMemorandumDetail(int SysNo) {
        final ReminderRequest reminderRequest = new ReminderRequest(mContext, ReminderRequest.DETAIL);
        reminderRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        reminderRequest.setGetMemorandumDetailParams(SysNo);
        showPageLoadingDialog();
        reminderRequest.request(new JsonHandler<ReminderDetailResponse>() {
            @Override
            public Class<ReminderDetailResponse> getResponseClass() {
                return ReminderDetailResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                Logger.d("devlog", StringUtils.byteArrayToString(responseBytes));
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(ReminderDetailResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                ReminderDetailEvent event = new ReminderDetailEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // On both paths the dialog is closed before the event is posted, matching
                // onRightResult.
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ReminderDetailEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ReminderDetailEvent(false, null));
                }
            }
        });
    }
}
