/*
 * Response body for the sales view list: the BaseResponse fields plus a nested DataBean holding a
 * product count, a summed advice box quantity and the list of SalesViewItem rows.
 */
package com.bravoro.erp.workspace.poform.salesview.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.salesview.model.SalesViewItem;

import java.util.List;

public class GetSalesViewResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int ProductCount;
        /**
         * 建议箱数总数量
         */
        private int AdviceBoxQtySum;
        private List<SalesViewItem> BIPOSaleViewList;

        /**
         * The accessor names differ from the fields: getPCount and setPCount use ProductCount, and
         * getAdviceQtySum and setAdviceQtySum use AdviceBoxQtySum.
         */
        public int getPCount() {
            return ProductCount;
        }

        public void setPCount(int PCount) {
            this.ProductCount = PCount;
        }

        public int getAdviceQtySum() {
            return AdviceBoxQtySum;
        }

        public void setAdviceQtySum(int AdviceQtySum) {
            this.AdviceBoxQtySum = AdviceQtySum;
        }

        public List<SalesViewItem> getBIPOSaleViewList() {
            return BIPOSaleViewList;
        }

        public void setBIPOSaleViewList(List<SalesViewItem> BIPOSaleViewList) {
            this.BIPOSaleViewList = BIPOSaleViewList;
        }
    }
}
