/*
 * Models the report response as one data object holding summary totals and the list of report
 * items for the requested page. ReportFragment reads the totals into its footer text views and
 * merges the item list into its adapter.
 */
package com.bravoro.erp.workspace.poform.report.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.poform.report.model.PoReportItem;

import java.util.List;

public class PoReportResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The int sums are rendered by ReportFragment with a "箱" suffix and the double sums with "元".
     * Fields ending in Pre follow an amount and get a "%" suffix.
     */
    public static class DataBean {

        private int InStockBoxQtySum;
        private double InStockAmtSum;
        private int ShiShouBoxQtySum;
        private double ShiShouAmtSum;
        private double KeSuPre;
        private double KeSuAmtSum;
        private double TiDianAmtSum;

        public int getInStockBoxQtySum() {
            return InStockBoxQtySum;
        }

        public void setInStockBoxQtySum(int inStockBoxQtySum) {
            InStockBoxQtySum = inStockBoxQtySum;
        }

        public double getInStockAmtSum() {
            return InStockAmtSum;
        }

        public void setInStockAmtSum(double inStockAmtSum) {
            InStockAmtSum = inStockAmtSum;
        }

        public int getShiShouBoxQtySum() {
            return ShiShouBoxQtySum;
        }

        public void setShiShouBoxQtySum(int shiShouBoxQtySum) {
            ShiShouBoxQtySum = shiShouBoxQtySum;
        }

        public double getShiShouAmtSum() {
            return ShiShouAmtSum;
        }

        public void setShiShouAmtSum(double shiShouAmtSum) {
            ShiShouAmtSum = shiShouAmtSum;
        }

        /**
         * Shown after KeSuAmtSum as a percentage, for example 200.0 and 5.5 render as
         * "200.0元5.5%".
         */
        public double getKeSuPre() {
            return KeSuPre;
        }

        public void setKeSuPre(double keSuPre) {
            KeSuPre = keSuPre;
        }

        public double getKeSuAmtSum() {
            return KeSuAmtSum;
        }

        public void setKeSuAmtSum(double keSuAmtSum) {
            KeSuAmtSum = keSuAmtSum;
        }

        public double getTiDianAmtSum() {
            return TiDianAmtSum;
        }

        public void setTiDianAmtSum(double tiDianAmtSum) {
            TiDianAmtSum = tiDianAmtSum;
        }

        /**
         * Rendered after TiDianAmtSum in the same amount-then-percent form.
         */
        public double getTiDianAmtPre() {
            return TiDianAmtPre;
        }

        public void setTiDianAmtPre(double tiDianAmtPre) {
            TiDianAmtPre = tiDianAmtPre;
        }

        public double getYuJieKuanAmtSum() {
            return YuJieKuanAmtSum;
        }

        public void setYuJieKuanAmtSum(double yuJieKuanAmtSum) {
            YuJieKuanAmtSum = yuJieKuanAmtSum;
        }

        /**
         * Shown only when the query type is not "1"; for type "1" ReportFragment prints "-" and
         * ignores this value and MaoliAmtSum.
         */
        public double getMaoliPre() {
            return MaoliPre;
        }

        public void setMaoliPre(double maoliPre) {
            MaoliPre = maoliPre;
        }

        public double getMaoliAmtSum() {
            return MaoliAmtSum;
        }

        public void setMaoliAmtSum(double maoliAmtSum) {
            MaoliAmtSum = maoliAmtSum;
        }

        /**
         * This field is declared among the accessors rather than with the other fields; where it
         * sits has no effect on behaviour.
         */
        private double TiDianAmtPre;

        public List<PoReportItem> getDataList() {
            return dataList;
        }

        public void setDataList(List<PoReportItem> dataList) {
            this.dataList = dataList;
        }

        private double YuJieKuanAmtSum;
        private double MaoliPre;
        private double MaoliAmtSum;
        /**
         * Holds the rows for one page. ReportFragment replaces its list with them on a first-page
         * load and appends them on a load-more.
         */
        private List<PoReportItem> dataList;
    }
}
