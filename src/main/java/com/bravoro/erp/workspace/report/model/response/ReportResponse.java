/*
 * Holds the report payload on top of the shared base response fields: one data object with a time
 * string, a total row and a list of row entries. The class stores values only and does not
 * validate them or set defaults.
 */
package com.bravoro.erp.workspace.report.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.report.model.ReportData;

import java.util.List;

public class ReportResponse extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The total row and each repdata entry share the ReportData type, so one row type describes
     * both. Any field that is never set stays null.
     */
    public static class DataBean {

        private String time;
        private ReportData totaldata;
        private List<ReportData> repdata;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public ReportData getTotaldata() {
            return totaldata;
        }

        public void setTotaldata(ReportData totaldata) {
            this.totaldata = totaldata;
        }

        public List<ReportData> getRepdata() {
            return repdata;
        }

        public void setRepdata(List<ReportData> repdata) {
            this.repdata = repdata;
        }

    }
}
