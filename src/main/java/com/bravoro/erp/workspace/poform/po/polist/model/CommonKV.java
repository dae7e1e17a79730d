/*
 * A key/value option that can be turned, through its BaseStoreModel overrides, into a
 * StoreDialogModel holding the same Key and Value. It also carries an int selection flag.
 */
package com.bravoro.erp.workspace.poform.po.polist.model;

import com.bravoro.erp.workspace.storemanagement.model.BaseStoreModel;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;

public class CommonKV extends BaseStoreModel {

    private String Key;
    private String Value;

    /**
     * IsSeleted is an int, not a boolean, and convertToModel does not pass it on to the
     * StoreDialogModel.
     */
    private int IsSeleted;

    @Override
    public String getKey() {
        return Key;
    }

    @Override
    public void setKey(String Key) {
        this.Key = Key;
    }

    @Override
    public String getValue() {
        return Value;
    }

    @Override
    public void setValue(String Value) {
        this.Value = Value;
    }

    @Override
    public StoreDialogModel convertToModel() {
        return new StoreDialogModel(Key,Value);
    }

    public int getIsSeleted() {
        return IsSeleted;
    }

    public void setIsSeleted(int IsSeleted) {
        this.IsSeleted = IsSeleted;
    }
}
