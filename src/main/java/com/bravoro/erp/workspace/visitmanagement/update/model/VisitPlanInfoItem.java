/*
 * Describes one block of the visit form as read from the server, with nested bean types for its
 * buttons, input rules, rule options and table rows. The top-level fields and the ButtonsBean,
 * RulesBean and OptionsBean types have only getters. DatasBean has a setter for every field, so a
 * table row can be changed after it is read.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model;

import java.util.List;

/**
 * One block of the visit form. AType 0 is a block of input rules (RType 1 photos, 2 tags, 3
 * dropdown, 4 text); any other AType is a table with ColumnInfo titles and Datas rows.
 */
public class VisitPlanInfoItem {
    /**
     * Decides whether the block is read through Rules or through ColumnInfo and Datas, so read
     * AType first to know which lists apply.
     */
    private int AType;
    private String Title;
    private List<ButtonsBean> Buttons;
    private List<RulesBean> Rules;
    /**
     * Each entry is a column title for the table kind of block.
     */
    private List<String> ColumnInfo;
    private List<DatasBean> Datas;

    public int getAType() {
        return AType;
    }

    public String getTitle() {
        return Title;
    }

    public List<ButtonsBean> getButtons() {
        return Buttons;
    }

    public List<RulesBean> getRules() {
        return Rules;
    }

    public List<String> getColumnInfo() {
        return ColumnInfo;
    }

    public List<DatasBean> getDatas() {
        return Datas;
    }

    /**
     * Holds a Name and an Action, both exposed only through getters.
     */
    public static class ButtonsBean {
        private String Name;
        private String Action;

        public String getName() {
            return Name;
        }

        public String getAction() {
            return Action;
        }
    }

    public static class RulesBean {
        /**
         * RType selects one of the four input kinds named in the class comment, while Title, Value
         * and Options are fields shared by every kind.
         */
        private int RType;
        private String Title;
        private String Value;
        private List<OptionsBean> Options;

        public int getRType() {
            return RType;
        }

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
             * Has the same Key and Value pair as ItemTypeResponse.DataBean.OptionsBean, but it is
             * a separate nested type, so the two are not interchangeable.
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

    /**
     * One table row. Price and Quality are Strings, each paired with its own Name field. SysNo and
     * ReferSysNo are also kept as text.
     */
    public static class DatasBean {
        private String SysNo;
        private String ReferSysNo;
        private String Name;
        private String Price;
        private String PriceName;
        private String Quality;
        private String QualityName;
        /**
         * Kept as an int rather than a boolean. Nothing in this class filters rows on it, so
         * anyone reading Datas must check it themselves.
         */
        private int IsDelete;

        public String getSysNo() {
            return SysNo;
        }

        public void setSysNo(String sysNo) {
            SysNo = sysNo;
        }

        public String getReferSysNo() {
            return ReferSysNo;
        }

        public void setReferSysNo(String referSysNo) {
            ReferSysNo = referSysNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getPriceName() {
            return PriceName;
        }

        public void setPriceName(String priceName) {
            PriceName = priceName;
        }

        public String getQuality() {
            return Quality;
        }

        public void setQuality(String quality) {
            Quality = quality;
        }

        public String getQualityName() {
            return QualityName;
        }

        public void setQualityName(String qualityName) {
            QualityName = qualityName;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int isDelete) {
            IsDelete = isDelete;
        }
    }
}
