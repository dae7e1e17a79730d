/*
 * Wraps a vendor search reply: the fields every server reply shares, plus the list of matching
 * vendors in data.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.model.entity;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

/**
 * 供应商选择response
 */
public class VendorSelectionResponse extends BaseResponse {

    private List<VendorSupplierBean> data;


    public List<VendorSupplierBean> getData() {
        return data;
    }

    public void setData(List<VendorSupplierBean> data) {
        this.data = data;
    }

}
