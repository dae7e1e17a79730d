/*
 * Holds a store's system number and a check flag as extra data; the constructor sets only the
 * number, so isCheck reads 0 until setIsCheck is called.
 */
package com.bravoro.erp.workspace.storemanagement.model.extra;

import com.bravoro.erp.base.BaseExtra;

public class StoreManageExtra extends BaseExtra {
    private int isCheck;
    private int storeManageSysNo;

    public StoreManageExtra(int storeManageSysNo) {
        this.storeManageSysNo = storeManageSysNo;
    }

    public int getStoreManageSysNo() {
        return storeManageSysNo;
    }

    public void setStoreManageSysNo(int storeManageSysNo) {
        this.storeManageSysNo = storeManageSysNo;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
