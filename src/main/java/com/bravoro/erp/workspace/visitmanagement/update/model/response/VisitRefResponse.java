/*
 * Parses the reference data into one DataBean. It holds the store's image path, name and address,
 * a list of RefDataBean rows of per-period figures, and a list of RefSummaryBean entries of past
 * summaries. All types have getters only, so the data is read as received.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.response;

import com.bravoro.erp.network.response.BaseResponse;
import java.util.List;

/**
 * Reference data of a visit: figures for 3, 7 and 30 days (colour 1 good, 2 bad) and past summaries.
 */
public class VisitRefResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String ImgPath;
        private String Name;
        private String Address;
        /**
         * Each entry is one titled row covering all three periods at once, not one entry per
         * period.
         */
        private List<RefDataBean> RefData;
        private List<RefSummaryBean> RefSummary;

        public String getImgPath() {
            return ImgPath;
        }

        public String getName() {
            return Name;
        }

        public String getAddress() {
            return Address;
        }

        public List<RefDataBean> getRefData() {
            return RefData;
        }

        public List<RefSummaryBean> getRefSummary() {
            return RefSummary;
        }

            /**
             * Each row pairs three String figures with three int colour codes, one pair per
             * period, and the pairs are matched only by name. For example, getSevenDays goes with
             * getSevenDaysColor.
             */
            public static class RefDataBean {
                private String Title;
                /**
                 * Figures are kept as text and not parsed, so they are shown exactly as sent.
                 */
                private String ThreeDays;
                private String SevenDays;
                private String ThirtyDays;
                /**
                 * Colour codes are ints per period. The class comment names 1 and 2, and no other
                 * value is given a meaning here.
                 */
                private int ThreeDaysColor;
                private int SevenDaysColor;
                private int ThirtyDaysColor;

                public String getTitle() {
                    return Title;
                }

                public String getThreeDays() {
                    return ThreeDays;
                }

                public String getSevenDays() {
                    return SevenDays;
                }

                public String getThirtyDays() {
                    return ThirtyDays;
                }

                public int getThreeDaysColor() {
                    return ThreeDaysColor;
                }

                public int getSevenDaysColor() {
                    return SevenDaysColor;
                }

                public int getThirtyDaysColor() {
                    return ThirtyDaysColor;
                }
            }

            public static class RefSummaryBean {
                /**
                 * Date is a plain String, and no date format is parsed or checked here.
                 */
                private String Date;
                private String Name;
                private String Summary;

                public String getDate() {
                    return Date;
                }

                public String getName() {
                    return Name;
                }

                public String getSummary() {
                    return Summary;
                }
            }
    }
}
