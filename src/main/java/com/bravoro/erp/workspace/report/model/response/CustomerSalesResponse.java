/*
 * Holds the customer sales report payload on top of the shared base response fields: one data
 * object with a time string, a total row and a list of row entries. The class stores values only
 * and does not validate them or set defaults.
 */
package com.bravoro.erp.workspace.report.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.report.model.CustomerSalesData;

import java.util.List;

public class CustomerSalesResponse extends BaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The total row and each repdata entry share the CustomerSalesData type, so one row type
     * describes both. Any field that is never set stays null.
     */
    public static class DataBean {

        private String time;
        private CustomerSalesData totaldata;
        private List<CustomerSalesData> repdata;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public CustomerSalesData getTotaldata() {
            return totaldata;
        }

        public void setTotaldata(CustomerSalesData totaldata) {
            this.totaldata = totaldata;
        }

        public List<CustomerSalesData> getRepdata() {
            return repdata;
        }

        public void setRepdata(List<CustomerSalesData> repdata) {
            this.repdata = repdata;
        }

    }
}
