/*
 * Response listing products with an ID, a name and an int SysNo each. SysNo is 0 in any entry
 * where it was never assigned, never null.
 */
package com.bravoro.erp.workspace.warehouse.picking.setting.model;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

/**
 * 已注册拣货范围的商品列表
 */
public class RegisterProductList extends BaseResponse {

    private List<DataBean> data;

    /**
     * Returns the stored list object itself, not a copy, so edits by a caller reach this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ProductID;   //商品编码
        private String ProductName; //商品名
        private int SysNo;          //注册号

        public String getProductID() {
            return ProductID;
        }

        public String getProductName() {
            return ProductName;
        }

        public int getSysNo() {
            return SysNo;
        }
    }
}
