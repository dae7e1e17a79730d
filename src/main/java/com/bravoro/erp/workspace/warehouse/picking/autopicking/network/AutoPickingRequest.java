/*
 * Builds the auto-picking request: the constructor picks the refresh or finish endpoint from the
 * type, and setPickingFinish then adds the RA order and product numbers to the base parameters.
 */
package com.bravoro.erp.workspace.warehouse.picking.autopicking.network;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class AutoPickingRequest extends CommonRequest {
    public static final int PICKING_REFRESH = 0;
    public static final int PICKING_FINISH = 1;

    public AutoPickingRequest(Context context, int type) {
        super(context);
        switch (type) {
            case PICKING_REFRESH:
                //刷新拣货
                setUrl("http://api.erp.example/IARegisterProduct/GetRefreshPickProduct");
                break;
            case PICKING_FINISH:
                //完成拣货
                setUrl("http://api.erp.example/IARegisterProduct/GetFinishPickProduct");
                break;
        }
    }

    /**
     * Starts from getBaseRequestParams so the two new keys sit next to the shared parameters, then
     * stores the result back; both values go as strings under the keys raSysNos and proSysNo.
     */
    public void setPickingFinish(String raSysNo, String proSysNo) {
        RequestParams requestParams = this.getBaseRequestParams();
        requestParams.add("raSysNos", raSysNo);
        requestParams.add("proSysNo", proSysNo);
        this.setRequestParams(requestParams);
    }

}
