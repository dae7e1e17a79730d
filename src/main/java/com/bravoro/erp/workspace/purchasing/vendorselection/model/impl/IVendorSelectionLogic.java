package com.bravoro.erp.workspace.purchasing.vendorselection.model.impl;

/**
 * 供应商选择的逻辑层接口
 */
public interface IVendorSelectionLogic {
    /**
     * 查询
     */
    void query(int type, String vendorName);

    /**
     * 隐藏输入法
     */
    public void hideSoftInput();
}
