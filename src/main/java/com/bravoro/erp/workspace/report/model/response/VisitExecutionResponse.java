/*
 * Holds the visit execution report payload on top of the shared base response fields: one data
 * object with a time string, a total row and a list of row entries. The class stores values only
 * and does not validate them or set defaults.
 */
package com.bravoro.erp.workspace.report.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.report.model.VisitExecutionData;

import java.util.List;

public class VisitExecutionResponse extends BaseResponse{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The total row and each repdata entry share the VisitExecutionData type, so one row type
     * describes both. Any field that is never set stays null.
     */
    public static class DataBean {

        private String time;
        private VisitExecutionData totaldata;
        private List<VisitExecutionData> repdata;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public VisitExecutionData getTotaldata() {
            return totaldata;
        }

        public void setTotaldata(VisitExecutionData totaldata) {
            this.totaldata = totaldata;
        }

        public List<VisitExecutionData> getRepdata() {
            return repdata;
        }

        public void setRepdata(List<VisitExecutionData> repdata) {
            this.repdata = repdata;
        }

    }
}
