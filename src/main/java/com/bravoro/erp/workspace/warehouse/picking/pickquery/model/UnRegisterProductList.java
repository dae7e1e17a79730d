/*
 * Response carrying a list of product entries, each holding a product ID and a name, and exposing
 * getters only.
 */
package com.bravoro.erp.workspace.warehouse.picking.pickquery.model;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

/**
 * 未注册拣货范围的商品列表
 */
public class UnRegisterProductList extends BaseResponse {

    private List<DataBean> data;

    /**
     * Hands back the stored list object itself, so a caller's changes to it show in the response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ProductID;   //商品编码
        private String ProductName; //商品名

        public String getProductID() {
            return ProductID;
        }

        public String getProductName() {
            return ProductName;
        }
    }
}
