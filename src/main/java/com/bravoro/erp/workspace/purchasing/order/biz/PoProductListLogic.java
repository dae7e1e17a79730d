/*
 * Prepares the product table on a purchase order detail screen. Each PoProduct is flattened into
 * nine text cells for a ProductListContentAdapter. Order prices and quantities are summed into an
 * event posted through BaseLogic. A GridLayoutManager is sized to the header set that matches the
 * activity's edit state, and product system numbers are collected from the activity's current
 * PoDetail. The layout and already-added methods read live state from the activity, so its
 * PoDetail must be loaded before getAlreadyAddedProductSysNoList runs.
 */
package com.bravoro.erp.workspace.purchasing.order.biz;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.util.DisplayUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.purchasing.order.adapter.ProductListContentAdapter;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.bravoro.erp.workspace.purchasing.order.model.event.PoProductChangedEvent;
import com.bravoro.erp.workspace.purchasing.order.ui.PoDetailActivity;
import com.bravoro.erp.workspace.purchasing.order.ui.PoProductListFragment;

import java.util.ArrayList;
import java.util.List;

public class PoProductListLogic extends BaseLogic {

    /**
     * Source of the edit flag and of the PoDetail whose products are read; it is also the Context
     * given to the layout manager.
     */
    private PoDetailActivity mActivity;
    private PoProductListFragment mFragment;

    public PoProductListLogic(PoDetailActivity activity,PoProductListFragment fragment) {
        super(activity);
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    /**
     * 设置单据详情商品信息列表
     */
    public void updateContent(ProductListContentAdapter adapter,List<PoProduct> productList){
        // A null adapter makes the whole call do nothing.
        if (adapter != null){
            // Null or empty input sends an empty list, which clears the table instead of leaving
            // the previous rows.
            if (productList == null || productList.size() == 0){
                adapter.updateContent(new ArrayList<String>());
            }else {
                // Cells are laid out row by row in a fixed order, nine per product; two products
                // give 18 strings, at indices 0 to 8 and 9 to 17. The grid wraps cells by its own
                // column count, so this order decides which value lands under which header.
                List<String> presentDatList = new ArrayList<>();
                for (PoProduct product:productList){
                    // Every field, text or numeric, passes through StringUtils.nullToEmpty, so the
                    // adapter receives only strings.
                    presentDatList.add(StringUtils.nullToEmpty(product.getProductID()));
                    presentDatList.add(StringUtils.nullToEmpty(product.getProductName()));
                    presentDatList.add(StringUtils.nullToEmpty(product.getPrice()));
                    presentDatList.add(StringUtils.nullToEmpty(product.getConvertTypeName()));
                    presentDatList.add(StringUtils.nullToEmpty(product.getQuantity()));
                    presentDatList.add(StringUtils.nullToEmpty(product.getOrderPrice()));
                    presentDatList.add(StringUtils.nullToEmpty(product.getTaxRate()));
                    presentDatList.add(StringUtils.nullToEmpty(product.getUnitCost()));
                    presentDatList.add(StringUtils.nullToEmpty(product.getNotUnitCost()));
                }
                adapter.updateContent(presentDatList);
            }
        }
    }

    /**
     * Index 0 of the totals is the amount and index 1 the quantity, in the same order as the
     * PoProductChangedEvent arguments.
     */
    public void postPoProductChangedEvent(List<PoProduct> poProducts){
        Double[] totalInfo = getTotalAmtAndQty(poProducts);
        postEvent(new PoProductChangedEvent(totalInfo[0],totalInfo[1]));
    }

    /**
     * Returns a two-element array holding the total order price and the total quantity; empty
     * input yields 0.0 and 0.0. Example: order prices 10.5 and 4.25 with quantities 2 and 3 give
     * an amount of 14.75 and a quantity of 5.0.
     */
    public Double[] getTotalAmtAndQty(List<PoProduct> poProducts){
        Double[] totalValue = new Double[2];
        if (ListUtils.isEmpty(poProducts)){
            totalValue[0] = 0.0;
            totalValue[1] = 0.0;
        }else {
            double itemAmt = 0;
            double itemQty = 0;
            for (PoProduct item:poProducts){
                // Each line's stored order price is added as it is; it is not multiplied by
                // quantity here.
                itemAmt = itemAmt + item.getOrderPrice();
                itemQty = itemQty + item.getQuantity();
            }
            // Only the amount goes through DisplayUtils.decimalFormatDouble; the quantity total is
            // returned as summed.
            totalValue[0] = DisplayUtils.decimalFormatDouble(itemAmt);
            totalValue[1] = itemQty;
        }
        return totalValue;
    }

    /**
     * 获取内容布局方式
     */
    public GridLayoutManager getContentLayoutManager(){
        // The column count is fixed into the GridLayoutManager when it is created, so a manager
        // built before the edit state changes keeps the old count.
        boolean isSelfEditable = mActivity.isSelfEditable();
        int columnCount = isSelfEditable ?
                PoProductListFragment.TABLE_HEADERS.length :
                PoProductListFragment.TABLE_HEADERS_WITHOUT_EDIT.length;
        return new GridLayoutManager(mActivity, columnCount, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * 获取当前Po详情中，商品信息的系统号list
     */
    public List<Integer> getAlreadyAddedProductSysNoList(){
        // Stays null when the PoDetail has no products, so callers get null rather than an empty
        // list.
        List<Integer> productSysNoList = null;
        List<PoProduct> poProductList = mActivity.getPoDetail().getPoProducts();
        if (!ListUtils.isEmpty(poProductList)){
            productSysNoList = new ArrayList<>();
            for (PoProduct item:poProductList){
                // Duplicates are kept: a product that appears on two lines adds its number twice.
                productSysNoList.add(item.getProductSysNo());
            }
        }
        Logger.d("CCC",productSysNoList);
        return productSysNoList;
    }

}
