/*
 * Groups the option lists for the store editor, one list per attribute: store type, grade,
 * business area, SKU count and boss age. Every element is a KeyValueBean, so each list can be
 * turned into StoreDialogModel entries the same way. The lists are exposed through getters only.
 */
package com.bravoro.erp.workspace.storemanagement.model;

import java.util.List;

/**
 * Option lists for the store editor's pickers, one list per attribute.
 */
public class StoreAttribute {
    private List<StoreTypeBean> StoreType;
    private List<StoreGradeBean> StoreGrade;
    private List<StoreBusinessAreaBean> StoreBusinessArea;
    private List<StoreSkuNumberBean> StoreSkuNumber;
    private List<BossAgeBean> BossAge;

    public List<StoreTypeBean> getStoreType() {
        return StoreType;
    }

    public List<StoreGradeBean> getStoreGrade() {
        return StoreGrade;
    }

    public List<StoreBusinessAreaBean> getStoreBusinessArea() {
        return StoreBusinessArea;
    }

    public List<StoreSkuNumberBean> getStoreSkuNumber() {
        return StoreSkuNumber;
    }

    public List<BossAgeBean> getBossAge() {
        return BossAge;
    }

    /**
     * Shared key/value form of every option. convertToModel copies Key and Value into a new
     * StoreDialogModel, so StoreDialog can list options from any of the five lists.
     */
    public static class KeyValueBean extends BaseStoreModel {
        private String Key;
        private String Value;

        @Override
        public String getKey() {
            return Key;
        }

        @Override
        public void setKey(String key) {
            Key = key;
        }

        @Override
        public String getValue() {
            return Value;
        }

        @Override
        public void setValue(String value) {
            Value = value;
        }

        @Override
        public StoreDialogModel convertToModel() {
            return new StoreDialogModel(Key, Value);
        }
    }

    /**
     * These empty subclasses only give each list its own element type. All of their behaviour
     * comes from KeyValueBean.
     */
    public static class StoreTypeBean extends KeyValueBean {
    }

    public static class StoreGradeBean extends KeyValueBean {
    }

    public static class StoreBusinessAreaBean extends KeyValueBean {
    }

    public static class StoreSkuNumberBean extends KeyValueBean {
    }

    public static class BossAgeBean extends KeyValueBean {
    }
}
