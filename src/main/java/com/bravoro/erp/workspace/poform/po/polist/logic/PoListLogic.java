/*
 * Sends three purchase-order GET requests and posts each reply as an event: the query conditions,
 * one page of the order list, and a status change for one order. Each method builds its parameters
 * on top of request.getBaseRequestParams(). It shows the page loading dialog before sending and
 * dismisses it in both the success and the final-failure callback, so the dialog closes on either
 * path. A failure of type ABNORMAL_RESULT forwards the error info from the failed reply; every
 * other failure type posts an unsuccessful event with null error info. Callers get results only
 * through the posted event type and the values copied into it.
 */
package com.bravoro.erp.workspace.poform.po.polist.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.polist.event.GetPurchaseListEvent;
import com.bravoro.erp.workspace.poform.po.polist.event.GetPurchaseQueryEvent;
import com.bravoro.erp.workspace.poform.po.polist.event.UpdatePurchaseStatusEvent;
import com.bravoro.erp.workspace.poform.po.polist.model.PoListQueryEntity;
import com.bravoro.erp.workspace.poform.po.polist.response.PurchaseListResponse;
import com.bravoro.erp.workspace.poform.po.polist.response.PurchaseQueryResponse;
import com.loopj.android.http.RequestParams;

public class PoListLogic extends BaseLogic {
    private static final String GET_PURCHASE_QUERY_CONDITION="https://api.erp.example/IAPO/GetPurchaseQueryCondition";
    private static final String GET_PURCHASE_LIST="https://api.erp.example/IAPO/GetPurchaseList";
    /**
     * 更新采购单
     */
    private static final String GET_UPDATE_PURCHASE_STATUS="https://api.erp.example/IAPO/GetUpdatePurchaseStatus";
    /**
     * 每页显示的条数
     */
    private static final int PAGE_SIZE = 20;

    public PoListLogic(Context context) {
        super(context);
    }

    /**
     * Asks for the filter options of one purchase type. The parsed PurchaseQueryResponse is
     * attached to the event only on success.
     */
    public void getPurchaseQueryCondition(int poType) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl(GET_PURCHASE_QUERY_CONDITION);
        RequestParams params = request.getBaseRequestParams();

        // put sets the single value of Type. getPoList uses add instead, which in loopj's
        // RequestParams appends a value under the key.
        params.put("Type", String.valueOf(poType));
        request.setRequestParams(params);
        showPageLoadingDialog();
        request.request(new JsonHandler<PurchaseQueryResponse>() {
            @Override
            public Class<PurchaseQueryResponse> getResponseClass() {
                return PurchaseQueryResponse.class;
            }

            @Override
            public void onRightResult(PurchaseQueryResponse result, String content, String url) {
                dismissPageLoadingDialog();
                // A successful reply still passes along its error info, so subscribers see
                // whatever the reply object holds there.
                GetPurchaseQueryEvent event = new GetPurchaseQueryEvent(true, result.getErrorInfo());
                event.setResponse(result);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String url, BaseResponse result) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + url);
                // Only ABNORMAL_RESULT reads result's error info. Other failure types post null,
                // so subscribers must null-check getErrorInfo() before using it.
                if (type.equals(FailureType.ABNORMAL_RESULT)) {
                    GetPurchaseQueryEvent event = new GetPurchaseQueryEvent(false, result.getErrorInfo());
                    postEvent(event);
                } else {
                    GetPurchaseQueryEvent event = new GetPurchaseQueryEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }


    /**
     * 获取po列表
     */
    public void getPoList(int type, int status, PoListQueryEntity queryEntity, int pageNum, boolean isLoadMore) {
        // Each call asks for one page of PAGE_SIZE rows at pageNum; for example, pageNum 3 sends
        // PageIndex=3 and PageSize=20. isLoadMore is never sent to the server. It is only copied
        // into every posted event so the subscriber can tell a load-more reply from a fresh load.
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl(GET_PURCHASE_LIST);
        RequestParams params = request.getBaseRequestParams();
        params.add("Type", String.valueOf(type));
        params.add("PageIndex", String.valueOf(pageNum));
        params.add("PageSize", String.valueOf(PAGE_SIZE));
        params.add("Status", String.valueOf(status));
        // TextUtils.isEmpty treats null and "" alike, so an unset string filter leaves its
        // parameter out entirely. queryEntity itself must be non-null, or this line throws.
        if (!TextUtils.isEmpty(queryEntity.getPurchaseUserSysNo())) {
            params.add("PurchaseUserSysNo", queryEntity.getPurchaseUserSysNo());
        }
        if (!TextUtils.isEmpty(queryEntity.getWareHouseSysNo())) {
            params.add("WarehouseSysNo", queryEntity.getWareHouseSysNo());
        }
        // CreateDate is an int with no emptiness check, so it is always sent, as 0 when never set.
        params.add("CreateDate", String.valueOf(queryEntity.getCreateDate()));
        if (!TextUtils.isEmpty(queryEntity.getPOID())) {
            params.add("POID", queryEntity.getPOID());
        }
        if (!TextUtils.isEmpty(queryEntity.getProductID())) {
            params.add("ProductID", queryEntity.getProductID());
        }
        if (!TextUtils.isEmpty(queryEntity.getProductName())) {
            params.add("ProductName", queryEntity.getProductName());
        }
        if (!TextUtils.isEmpty(queryEntity.getVendorName())) {
            params.add("VendorName", queryEntity.getVendorName());
        }
        request.setRequestParams(params);
        showPageLoadingDialog();
        request.request(new JsonHandler<PurchaseListResponse>() {
            @Override
            public Class<PurchaseListResponse> getResponseClass() {
                return PurchaseListResponse.class;
            }

            @Override
            public void onRightResult(PurchaseListResponse result, String content, String url) {
                dismissPageLoadingDialog();
                GetPurchaseListEvent event = new GetPurchaseListEvent(true, result.getErrorInfo());
                event.setResponse(result);
                // isLoadMore is captured from the method parameter and set on the success event
                // and on both failure events alike.
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String url, BaseResponse result) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + url);
                if (type.equals(FailureType.ABNORMAL_RESULT)) {
                    GetPurchaseListEvent event = new GetPurchaseListEvent(false, result.getErrorInfo());
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                } else {
                    GetPurchaseListEvent event = new GetPurchaseListEvent(false, null);
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                }
            }
        });
    }


    /**
     * POS is not sent to the server; it is handed back through the success event's position so the
     * subscriber can find the row it concerns. operateType and from are sent as OperateType and
     * From.
     */
    public void updatePurchaseStatus(String pOID, int operateType ,final int POS, int from) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl(GET_UPDATE_PURCHASE_STATUS);
        RequestParams params = request.getBaseRequestParams();
        params.put("POID", pOID);
        params.put("OperateType", String.valueOf(operateType));
        params.put("From", String.valueOf(from));

        request.setRequestParams(params);
        showPageLoadingDialog();
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse result, String content, String url) {
                dismissPageLoadingDialog();
                UpdatePurchaseStatusEvent event = new UpdatePurchaseStatusEvent(true, result.getErrorInfo());
                // The position is set only here. The failure events below are posted without
                // calling setPosition.
                event.setPosition(POS);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String url, BaseResponse result) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + url);
                if (type.equals(FailureType.ABNORMAL_RESULT)) {
                    UpdatePurchaseStatusEvent event = new UpdatePurchaseStatusEvent(false, result.getErrorInfo());
                    postEvent(event);
                } else {
                    UpdatePurchaseStatusEvent event = new UpdatePurchaseStatusEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }



}
