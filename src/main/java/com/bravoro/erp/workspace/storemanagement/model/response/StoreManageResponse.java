package com.bravoro.erp.workspace.storemanagement.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.storemanagement.model.StoreManage;
import java.util.List;

/**
 * One page of the store list. Count is the total number of stores matching the query.
 */
public class StoreManageResponse extends BaseResponse {
    private int Count;
    private List<StoreManage> data;

    public int getCount() {
        return Count;
    }

    public List<StoreManage> getData() {
        return data;
    }
}
