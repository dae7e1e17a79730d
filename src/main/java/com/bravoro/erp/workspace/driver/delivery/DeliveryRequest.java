/*
 * Builds the GET customer info request. The constructor fixes the endpoint URL, and
 * setCustomerRequestParams adds four paging and filter values.
 */
package com.bravoro.erp.workspace.driver.delivery;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class DeliveryRequest extends CommonRequest {
    public DeliveryRequest(Context context) {
        super(context);
        setUrl("http://api.example/IADeliverOrder/GetRACustomerInfo");
    }


    public void setCustomerRequestParams(String status, String dateTime, String offset, String limit) {
        // Starting from the base parameters keeps whatever they hold alongside the four added
        // keys.
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("status", status);
        requestParams.put("dateTime", dateTime);
        requestParams.put("offset", offset);
        requestParams.put("limit", limit);
        setRequestParams(requestParams);
    }
}
