/*
 * Builds a picking-setting request: the constructor turns a key into one of four endpoint URLs,
 * and two setters attach the single number the add or delete endpoint takes. A key outside 0 to 3
 * matches no case, so this class sets no URL for it.
 */
package com.bravoro.erp.workspace.warehouse.picking.setting.network;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class PickingSettingRequest extends CommonRequest{

    /**
     * Request keys, distinct from PickingSettingEvent type codes: ADD and DELETE share the values
     * 0 and 1, but CLEAR and GET_ALL have each other's values.
     */
    public static final int PICKING_SETTING_ADD = 0;

    public static final int PICKING_SETTING_DELETE = 1;

    public static final int PICKING_SETTING_CLEAR = 2;

    public static final int PICKING_SETTING_GET_ALL = 3;

	public PickingSettingRequest(Context context,int key) {
		super(context);
        switch(key){
            case PICKING_SETTING_ADD:
                setUrl("http://api.example/IARegisterProduct/GetAddRegisterProduct");
                break;
            case PICKING_SETTING_CLEAR:
                setUrl("http://api.example/IARegisterProduct/GetEmptyRegisterProduct");
                break;
            case PICKING_SETTING_DELETE:
                setUrl("http://api.example/IARegisterProduct/GetDeleteRegisterProduct");
                break;
            case PICKING_SETTING_GET_ALL:
                setUrl("http://api.example/IARegisterProduct/GetRegisterProductList");
                break;
        }
	}

    /**
     * 拼接添加产品编号请求
     * @param proSysNo 产品编号
     */
    public void setPickingSettingAdd(String proSysNo){
        // Starts from the base parameters, adds proSysNo and hands the result to setRequestParams,
        // so it has to be called before the request is sent.
        RequestParams params = getBaseRequestParams();
        params.add("proSysNo", proSysNo);
        setRequestParams(params);
    }

    /**
     * 拼接删除产品编号请求
     * @param registerSysNo 注册号
     */
    public void setPickingSettingDelete(String registerSysNo){
        RequestParams params = getBaseRequestParams();
        params.add("registerSysNo", registerSysNo);
        setRequestParams(params);
    }

}
