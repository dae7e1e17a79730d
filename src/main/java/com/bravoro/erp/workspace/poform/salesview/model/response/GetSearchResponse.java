/*
 * Response body for the search filter options: the BaseResponse fields plus a DataBean carrying
 * four separate lists, one each of PurchaseUserSysNo, WarehouseSysNo, C1SysNo and VendorSysNo
 * entries. Each list has a plain getter and setter that store and return the same reference, so
 * callers share the list object with this bean.
 */
package com.bravoro.erp.workspace.poform.salesview.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.salesview.model.C1SysNo;
import com.bravoro.erp.workspace.poform.salesview.model.PurchaseUserSysNo;
import com.bravoro.erp.workspace.poform.salesview.model.VendorSysNo;
import com.bravoro.erp.workspace.poform.salesview.model.WarehouseSysNo;

import java.util.List;

public class GetSearchResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The four lists start null and stay null until their setter runs, so a reader must handle
         * null as well as an empty list.
         */
        private List<PurchaseUserSysNo> PurchaseUserSysNos;
        private List<WarehouseSysNo> WarehouseSysNos;
        private List<C1SysNo> C1SysNos;
        private List<VendorSysNo> VendorSysNos;

        public List<PurchaseUserSysNo> getPurchaseUserSysNos() {
            return PurchaseUserSysNos;
        }

        public void setPurchaseUserSysNos(List<PurchaseUserSysNo> PurchaseUserSysNos) {
            this.PurchaseUserSysNos = PurchaseUserSysNos;
        }

        public List<WarehouseSysNo> getWarehouseSysNos() {
            return WarehouseSysNos;
        }

        public void setWarehouseSysNos(List<WarehouseSysNo> WarehouseSysNos) {
            this.WarehouseSysNos = WarehouseSysNos;
        }

        public List<C1SysNo> getC1SysNos() {
            return C1SysNos;
        }

        public void setC1SysNos(List<C1SysNo> C1SysNos) {
            this.C1SysNos = C1SysNos;
        }

        public List<VendorSysNo> getVendorSysNos() {
            return VendorSysNos;
        }

        public void setVendorSysNos(List<VendorSysNo> VendorSysNos) {
            this.VendorSysNos = VendorSysNos;
        }

    }
}
