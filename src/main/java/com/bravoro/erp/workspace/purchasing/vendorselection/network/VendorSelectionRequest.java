/*
 * Builds the vendor search request. The constructor fixes the endpoint, and setSelectionParams
 * replaces the request parameters with Type and VendorName, so it must be called before the
 * request is sent.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.network;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

/**
 * 选择供应商
 */

public class VendorSelectionRequest extends CommonRequest {
    public VendorSelectionRequest(Context context) {
        super(context);
        setUrl("http://api.erp.example/IAPO/GetPOVendors");
    }

    public void setSelectionParams(int type, String vendorName) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Type", type);
        requestParams.put("VendorName", vendorName);
        setRequestParams(requestParams);
    }

}
