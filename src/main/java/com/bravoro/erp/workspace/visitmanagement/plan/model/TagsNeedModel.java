package com.bravoro.erp.workspace.visitmanagement.plan.model;

/**
 * One tag of a TagsFlowLayout: the value is shown, the key is what the caller keeps.
 */
public class TagsNeedModel {

    private int key;
    private String value;

    public TagsNeedModel(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
