package com.bravoro.erp.workspace.visitmanagement.plan.model;

/**
 * 拜访来源标签; key is the value sent with the filter.
 */
public class SourceTag extends BaseTag {
    private int key;
    private String value;

    public SourceTag(int key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public TagsNeedModel convertToModel() {
        return new TagsNeedModel(key, value);
    }
}
