package com.bravoro.erp.workspace.purchasing.filter.model.response;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of the purchase order filter (IAPO/GetPOListQuery): every option carries its type
 * (status, order type or site), a key sent back in the query and the value shown.
 */
public class FilterResponse extends BaseResponse {

    public static int sStatusType = 1;
    public static int sPoType = 2;
    public static int sWebSiteType = 3;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TotalsBean> Totals;

        /**
         * The options of one type, in the server's order.
         */
        public List<TotalsBean> getTotals(int type) {
            List<TotalsBean> list = new ArrayList<>();
            if (Totals != null) {
                for (TotalsBean bean : Totals) {
                    if (bean.Type == type) {
                        list.add(bean);
                    }
                }
            }
            return list;
        }

        public static class TotalsBean {

            private int Type;
            private String Key;
            private String Value;
            private transient boolean selected;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
