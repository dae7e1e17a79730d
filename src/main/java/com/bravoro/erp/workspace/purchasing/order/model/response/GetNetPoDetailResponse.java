/*
 * Network response carrying one PoDetail in data on top of the base response fields; toString
 * appends the base class output after the data, so both show when logged.
 */
package com.bravoro.erp.workspace.purchasing.order.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;

/**
 * 采购单详情响应
 *
 */
public class GetNetPoDetailResponse extends BaseResponse{

    private PoDetail data;

    public PoDetail getData() {
        return data;
    }

    public void setData(PoDetail data) {
        this.data = data;
    }
    @Override
    public String toString() {
        return "GetNetPoDetailResponse{" +
                "data=" + data +
                "} " + super.toString();
    }
}
