/*
 * Builds the HTTP requests of the sale price feature. The constructor picks the endpoint from one
 * of the three request type constants. setGetWProductPriceViewParams then attaches the list
 * filters on top of the base parameters. Both must run before the caller sends the request.
 */
package com.bravoro.erp.workspace.sale.price;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class SalePriceRequest extends CommonRequest {
    public static final int LIST = 1;       //查询列表
    public static final int APPLY = 2;      //申请
    public static final int UPDATE = 3;     //更新单条记录

    public SalePriceRequest(Context context, int requestType) {
        super(context);
        String requestUrl = null;
        // Any type other than LIST, APPLY or UPDATE leaves requestUrl null, and that null is then
        // passed to setUrl.
        switch (requestType) {
            case LIST:
                requestUrl = "http://api.example/IAPO/GetAPPWProductPriceView";
                break;
            case APPLY:
                requestUrl = "http://api.example/IAPO/GetAPPWProductPriceApply";
                break;
            case UPDATE:
                requestUrl = "http://api.example/IAPO/GetUpdateAPPWProductPriceApplyStatus";
                break;
            default:
                break;
        }

        setUrl(requestUrl);
    }

    public void setGetWProductPriceViewParams(int Type,
                                              int ApplyStatus,
                                              int WebsiteSysNo,
                                              int IsOnlineShow,
                                              int c1SysNo,
                                              String productID,
                                              String productName,
                                              int offset) {
        // Starting from getBaseRequestParams keeps the shared parameters and adds the filters
        // beside them before the combined set is handed to the request.
        RequestParams requestParams = getBaseRequestParams();
        // Numbers become strings by concatenation, so offset 2 is sent as "2" and a negative
        // filter value keeps its minus sign.
        requestParams.add("Type",Type+"");
        requestParams.add("ApplyStatus", ApplyStatus + "");
        requestParams.add("WebsiteSysNo", WebsiteSysNo + "");
        requestParams.add("IsOnlineShow", IsOnlineShow + "");
        requestParams.add("c1SysNo", c1SysNo + "");
        requestParams.add("productID", productID);
        requestParams.add("productName", productName);
        requestParams.add("offset", offset + "");
        setRequestParams(requestParams);
    }

    public void setGetWProductPriceApplyParams() {

    }
}
