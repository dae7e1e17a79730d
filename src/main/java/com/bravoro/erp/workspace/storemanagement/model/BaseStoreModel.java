package com.bravoro.erp.workspace.storemanagement.model;

/**
 * A key/value option that StoreDialog can list. The key is the id sent to the server and the
 * value is the text shown.
 */
public abstract class BaseStoreModel {

    public abstract StoreDialogModel convertToModel();

    public abstract String getKey();

    public abstract void setKey(String key);

    public abstract String getValue();

    public abstract void setValue(String value);
}
