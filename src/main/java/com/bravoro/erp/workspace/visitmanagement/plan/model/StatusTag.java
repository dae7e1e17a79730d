package com.bravoro.erp.workspace.visitmanagement.plan.model;

/**
 * 客户状态标签; key is the value sent with the filter.
 */
public class StatusTag extends BaseTag {
    private int key;
    private String value;

    public StatusTag(int key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public TagsNeedModel convertToModel() {
        return new TagsNeedModel(key, value);
    }
}
