/*
 * Reply whose data is a list of WarehouseItem entries, read through getData.
 */
package com.bravoro.erp.workspace.poform.po.podetails.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.podetails.model.WarehouseItem;

import java.util.List;

public class GetWarehouseAreaResponse extends BaseResponse {
    private List<WarehouseItem> data;

    public List<WarehouseItem> getData() {
        return data;
    }
}
