package com.bravoro.erp.workspace.report.model.response;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

/**
 * Time options of a report (IReport/SalesTimeOpt): the key is sent back as the report's Time
 * filter, the value is the label shown for it.
 */
public class ReportTimeResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public String getValue() {
            return Value;
        }
    }
}
