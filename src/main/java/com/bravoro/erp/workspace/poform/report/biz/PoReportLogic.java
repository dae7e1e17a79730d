/*
 * Fetches one page of the purchase-order report from the server and reports the outcome as a
 * GetPoReportEvent. getPoReport fills the GET parameters from a ReportQueryEntity, shows the page
 * loading dialog and sends the request. The JsonHandler callbacks close the dialog on both success
 * and failure before they post the event. The isLoadMore flag goes unchanged into every posted
 * event, so the receiver can tell whether to append rows or replace them.
 */
package com.bravoro.erp.workspace.poform.report.biz;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.report.model.ReportQueryEntity;
import com.bravoro.erp.workspace.poform.report.model.event.GetPoReportEvent;
import com.bravoro.erp.workspace.poform.report.model.response.PoReportResponse;
import com.loopj.android.http.RequestParams;

public class PoReportLogic extends BaseLogic {


    public PoReportLogic(Context context) {
        super(context);
    }

    /**
     * 采购单报表
     */
    public void getPoReport(String type, ReportQueryEntity queryEntity, int pageNo, final boolean isLoadMore) {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://api.example/IAPO/GetAPPPOSaleViewStatistics");
        RequestParams requestParams = commonRequest.getBaseRequestParams();

        // offset carries pageNo exactly as given, and limit is fixed at 60 rows per page; for
        // example, pageNo 2 sends offset=2.
        requestParams.add("RType", type);
        requestParams.add("offset", String.valueOf(pageNo));
        requestParams.add("limit", String.valueOf(60));

        // queryEntity must be non-null. TextUtils.isEmpty treats null and "" alike, so an unset
        // filter becomes a default: "" for product name, product ID and time, "0" for the vendor
        // and warehouse numbers, and "-999999" for Type.
        requestParams.add("productName", TextUtils.isEmpty(queryEntity.getProductName()) ? "" : queryEntity.getProductName());
        requestParams.add("productID", TextUtils.isEmpty(queryEntity.getProductID()) ? "" : queryEntity.getProductID());
        requestParams.add("VendorSysNo", TextUtils.isEmpty(queryEntity.getVendorSysNo()) ? "0" : queryEntity.getVendorSysNo());
        requestParams.add("warehouseSysNo", TextUtils.isEmpty(queryEntity.getWarehouseSysNo()) ? "0" : queryEntity.getWarehouseSysNo());
        requestParams.add("Type", TextUtils.isEmpty(queryEntity.getType()) ? "-999999" : queryEntity.getType());
        requestParams.add("Time", TextUtils.isEmpty(queryEntity.getTime()) ? "" : queryEntity.getTime());
        commonRequest.setRequestParams(requestParams);
        // The dialog is shown before the request starts, and each callback below dismisses it
        // first, so it closes however the call ends.
        showPageLoadingDialog();
        commonRequest.request(new JsonHandler<PoReportResponse>() {
            @Override
            public Class<PoReportResponse> getResponseClass() {
                return PoReportResponse.class;
            }

            @Override
            public void onRightResult(PoReportResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onRightResult: " + responseString);
                // Success is flagged true, and the parsed response is attached for the receiver to
                // read.
                GetPoReportEvent event = new GetPoReportEvent(true, response.getErrorInfo());
                event.setLoadMore(isLoadMore);
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                Log.d("JsonHandler", "onFinalFailure: " + uri);
                // Only an ABNORMAL_RESULT failure passes on the server's error info; any other
                // failure type posts a null error and attaches no response.
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    GetPoReportEvent event = new GetPoReportEvent(false, response.getErrorInfo());
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                } else {
                    GetPoReportEvent event = new GetPoReportEvent(false, null);
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                }
            }
        });
    }

}
