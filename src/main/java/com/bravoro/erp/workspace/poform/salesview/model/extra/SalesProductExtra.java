/*
 * Holds a product SysNo and a warehouse SysNo as strings, set by the constructor and replaceable
 * through setters.
 */
package com.bravoro.erp.workspace.poform.salesview.model.extra;

import com.bravoro.erp.base.BaseExtra;

public class SalesProductExtra extends BaseExtra {
    private String productSysNo;
    private String wareHouseSysNo;

    /**
     * SalesViewItem keeps these SysNos as ints, so callers building this from a row must convert
     * them to strings.
     */
    public SalesProductExtra(String productSysNo, String wareHouseSysNo) {
        this.productSysNo = productSysNo;
        this.wareHouseSysNo = wareHouseSysNo;
    }

    public String getProductSysNo() {
        return productSysNo;
    }

    public void setProductSysNo(String productSysNo) {
        this.productSysNo = productSysNo;
    }

    public String getWareHouseSysNo() {
        return wareHouseSysNo;
    }

    public void setWareHouseSysNo(String wareHouseSysNo) {
        this.wareHouseSysNo = wareHouseSysNo;
    }
}
