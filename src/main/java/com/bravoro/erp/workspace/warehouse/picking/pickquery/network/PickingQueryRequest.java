/*
 * Sets up a request to a fixed endpoint that returns the list of unregistered products.
 */
package com.bravoro.erp.workspace.warehouse.picking.pickquery.network;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class PickingQueryRequest extends CommonRequest {
    public PickingQueryRequest(Context context) {
        super(context);
        setUrl("http://api.warehouse.example/IARegisterProduct/GetUnregisteredProductList");
    }

    /**
     * Only the base parameters from the parent class are sent, so this query adds no filter of its
     * own.
     */
    public void setUnRegisterProductList() {
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }
}
