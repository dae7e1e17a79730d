/*
 * Declares what the presenter needs from the vendor search screen: the typed name and the mode for
 * a query, plus ways to replace the list and show an error message.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.view;

import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;

import java.util.ArrayList;

/**
 * 供应商选择页面的view接口
 */
public interface IVendorSelectionView {
    /**
     * 清除已有的数据
     */
    void clearSelections();

    /**
     * 获取供应商输入框的内容
     *
     * @return
     */
    String getVendorName();

    /**
     * get Vendor type
     *
     * @return
     */

    int getVendorType();

    void onFetchSelections(ArrayList<VendorSupplierBean> selections);

    /**
     * alert提示
     *
     * @param msg
     */
    void showMsg(String msg);
}
