package com.bravoro.erp.workspace.storemanagement.model;

/**
 * One key/value entry of the StoreDialog list: the value is shown, the key is what the caller keeps.
 */
public class StoreDialogModel {

    private String key;
    private String value;

    public StoreDialogModel() {
    }

    public StoreDialogModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
