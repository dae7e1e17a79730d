/*
 * Network response whose data is a list of PoListItem entries on top of the base response fields.
 * data stays null until it is set, and toString appends the base class output.
 */
package com.bravoro.erp.workspace.purchasing.order.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.purchasing.order.model.PoListItem;

import java.util.List;

/**
 * 查询采购单列表
 *
 */
public class GetPoListResponse extends BaseResponse{
    private List<PoListItem> data;

    public List<PoListItem> getData() {
        return data;
    }

    public void setData(List<PoListItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetPoListResponse{" +
                "data=" + data +
                "} " + super.toString();
    }
}
