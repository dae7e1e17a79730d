package com.bravoro.erp.workspace.visitmanagement.plan.model;

/**
 * 拜访间隔标签; key is the value sent with the filter.
 */
public class CircleTag extends BaseTag {
    private int key;
    private String value;

    public CircleTag(int key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public TagsNeedModel convertToModel() {
        return new TagsNeedModel(key, value);
    }
}
