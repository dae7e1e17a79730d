package com.bravoro.erp.workspace.poform.salesview.model;

import com.bravoro.erp.workspace.storemanagement.model.BaseStoreModel;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;

/**
 * One option of the sales view filter, shown in the StoreDialog as Value and sent as Key.
 */
public class PurchaseUserSysNo extends BaseStoreModel {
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
