/*
 * Holds the PoSite list parsed from the site, warehouse and area tree response, and getData hands
 * it out as is.
 */
package com.bravoro.erp.workspace.purchasing.order.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.purchasing.order.model.PoSite;

import java.util.List;

/**
 * 库区树(站点/仓库/库区): URLs.GET_WAREHOUSE_AREA 的返回
 */
public class GetPoSiteListResponse extends BaseResponse {
    private List<PoSite> data;

    public List<PoSite> getData() {
        return data;
    }
}
