/*
 * Response model for a purchase query call: the base response fields plus a `DataBean` holding two
 * lists of `CommonKV` entries, one for purchase users and one for warehouses.
 */
package com.bravoro.erp.workspace.poform.po.polist.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.po.polist.model.CommonKV;

import java.util.List;

public class PurchaseQueryResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holder for the two option lists; either one stays null until it is set.
     */
    public static class DataBean {
        private List<CommonKV> PurchaseUserSysNos;
        private List<CommonKV> WarehouseSysNos;

        public List<CommonKV> getPurchaseUserSysNos() {
            return PurchaseUserSysNos;
        }

        public void setPurchaseUserSysNos(List<CommonKV> PurchaseUserSysNos) {
            this.PurchaseUserSysNos = PurchaseUserSysNos;
        }

        public List<CommonKV> getWarehouseSysNos() {
            return WarehouseSysNos;
        }

        public void setWarehouseSysNos(List<CommonKV> WarehouseSysNos) {
            this.WarehouseSysNos = WarehouseSysNos;
        }
    }
}
