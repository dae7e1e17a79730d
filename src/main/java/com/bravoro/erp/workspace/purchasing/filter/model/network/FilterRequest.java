/*
 * Builds the purchase-order filter request that goes out through CommonRequest. The constructor
 * maps the request type (GETPOLIST or SEARCHPOLIST) to an endpoint URL and passes it to the base
 * class. The caller then fills the body in one of two ways. setRequestParams() sends only the base
 * parameters. setPoQueryParams() packs ten query fields into a POQueryModel and sends it as a JSON
 * entity.
 */
package com.bravoro.erp.workspace.purchasing.filter.model.network;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.workspace.purchasing.filter.model.POQueryModel;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * Describe  : 采购单筛选网络请求
 */

public class FilterRequest extends CommonRequest {

    //                                     请求类型
    // --------------------------------------------------------------------------------------------
    public static final int GETPOLIST = 1;           //GetPOListQuery获取筛选条件网络请求
    public static final int SEARCHPOLIST = 2;        //GetPOQuery搜索采购单网络请求

    //                                     构造函数
    // --------------------------------------------------------------------------------------------
    public FilterRequest(Context context, int type) {
        super(context);
        // The URL starts out empty, so a type other than the two constants falls through the
        // default branch and setUrl still receives an empty string.
        String urls = "";
        switch (type) {
            case GETPOLIST:         //GetPOListQuery获取筛选条件网络请求
                urls = "http://api.example/IAPO/GetPOListQuery";
                break;
            case SEARCHPOLIST:      //GetPOQuery搜索采购单网络请求
                urls = "http://api.example/IAPO/GetPOQuery";
                break;
            default:
                break;
        }
        setUrl(urls);
    }

    //                                    网络请求参数
    // --------------------------------------------------------------------------------------------

    public void setRequestParams() {
        // The base parameters come from CommonRequest and are sent unchanged; nothing specific to
        // the filter is added here.
        RequestParams params = getBaseRequestParams();
        setRequestParams(params);
    }

    /**
     * The text fields go into the model as given. The five sys-number, status, type and site
     * arguments must be decimal integer text, or Integer.parseInt throws NumberFormatException
     * before any request data is set. For example, "123" becomes 123, while an empty field throws.
     */
    public void setPoQueryParams(String poid,
                                 String vendorName,
                                 String vendorSysNo,
                                 String productName,
                                 String productSysNo,
                                 String dateFromCreate,
                                 String dateToCreate,
                                 String status,
                                 String poType,
                                 String webSiteSysNo) {
        POQueryModel POQueryData = new POQueryModel();
        POQueryData.setPOID(poid);
        POQueryData.setVendorName(vendorName);
        POQueryData.setVendorSysNo(Integer.parseInt(vendorSysNo));
        POQueryData.setProductName(productName);
        POQueryData.setProductSysNo(Integer.parseInt(productSysNo));
        POQueryData.setDateFromCreate(dateFromCreate);
        POQueryData.setDateToCreate(dateToCreate);
        POQueryData.setStatus(Integer.parseInt(status));
        POQueryData.setPoType(Integer.parseInt(poType));
        POQueryData.setWebSiteSysNo(Integer.parseInt(webSiteSysNo));
        //转化为json
        Gson gson = new Gson();
        // Gson serializes the model's fields into the JSON body, and the debug log shows exactly
        // what will be sent.
        String json = gson.toJson(POQueryData);
        Logger.d("devuser", json);
        // The JSON becomes the request entity, so the server receives the model as a JSON document
        // rather than as form parameters.
        setRequestEntityData(json);
    }
}
