/*
 * Response body for an attachment-info request: the BaseResponse fields plus a data list of
 * AttachPoItem entries, stored by reference through setData.
 */
package com.bravoro.erp.workspace.poform.salesview.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.salesview.model.AttachPoItem;

import java.util.List;

public class GetAttachInfoResponse extends BaseResponse {

    private List<AttachPoItem> data;

    public List<AttachPoItem> getData() {
        return data;
    }

    public void setData(List<AttachPoItem> data) {
        this.data = data;
    }
}
