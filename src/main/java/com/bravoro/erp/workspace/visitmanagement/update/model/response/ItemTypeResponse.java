/*
 * Server answer nested as a data list, with one DataBean per picker and one OptionsBean per
 * choice. Nothing here enforces that data has exactly three entries, so code indexing it by
 * position must check its size.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import java.util.List;

/**
 * The three pickers of a product or competitor row: title, current key and options each.
 */
public class ItemTypeResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String Title;
        /**
         * Holds a key, which is matched against an OptionsBean's getKey to find the label to show.
         */
        private String Value;
        private List<OptionsBean> Options;

        public String getTitle() {
            return Title;
        }

        public String getValue() {
            return Value;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

            /**
             * Separate from VisitPlanInfoItem's OptionsBean despite having the same two String
             * fields.
             */
            public static class OptionsBean {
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
}
