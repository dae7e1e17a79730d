/*
 * Builds the request for the product list or for refreshing a single product. The type passed to
 * the constructor picks one of two endpoint URLs. A setter then fills in the query parameters on
 * top of getBaseRequestParams before the request is sent.
 */
package com.bravoro.erp.workspace.purchasing.product.info.request;

import android.content.Context;

import com.bravoro.erp.network.request.CommonRequest;
import com.loopj.android.http.RequestParams;

public class ProductListRequest extends CommonRequest {

    /**
     * 请求商品列表
     */
    public static final int GET_PRODUCT_LIST = 0x00;

    /**
     * 刷新商品
     */
    public static final int SELECT_PRODUCT = 0x01;

    public ProductListRequest(Context context, int type) {
        super(context);
        // Any type other than GET_PRODUCT_LIST or SELECT_PRODUCT matches no case, so urls stays
        // null and null is passed to setUrl.
        String urls = null;
        switch (type) {
            case GET_PRODUCT_LIST:
                urls = "http://api.shop.example/IAPO/GetPOProducts";
                break;
            case SELECT_PRODUCT:
                urls = "http://api.shop.example/IAPO/GetPOProductRefresh";
                break;
        }
        this.setUrl(urls);
    }

    public void setProductParams(String c1SysNo, String c2SysNo, String stockSysNo) {
        // Adds the two category numbers and the stock number as C1SysNo, C2SysNo and StockSysNo to
        // the base parameters, then stores the result.
        RequestParams params = getBaseRequestParams();
        params.add("C1SysNo", c1SysNo);
        params.add("C2SysNo", c2SysNo);
        params.add("StockSysNo", stockSysNo);
        setRequestParams(params);
    }

    public void setRefreshParams(String productSysNo, String vendorSysNo) {
        // Adds ProductSysNo and VendorSysNo to the base parameters and stores the result as this
        // request's parameters.
        RequestParams params = getBaseRequestParams();
        params.add("ProductSysNo", productSysNo);
        params.add("VendorSysNo", vendorSysNo);
        setRequestParams(params);
    }

}
