package com.bravoro.erp.workspace.visitmanagement.plan.model;

/**
 * 门店状态标签; key is the value sent with the filter.
 */
public class StoreTag extends BaseTag {
    private int key;
    private String value;

    public StoreTag(int key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public TagsNeedModel convertToModel() {
        return new TagsNeedModel(key, value);
    }
}
