/*
 * Shows product search results as list rows, each filling a product ID view and a product name
 * view from a PoDetailsItem.
 */
package com.bravoro.erp.workspace.poform.po.select.adapter;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.podetails.model.PoDetailsItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoProductSearchAdapter extends BaseQuickAdapter<PoDetailsItem, BaseViewHolder> {
    public PoProductSearchAdapter(int layoutResId, List<PoDetailsItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoDetailsItem item) {
        // Both setters chain on the same holder, so the layout must supply both tv_product_id and
        // tv_product_name.
        helper.setText(R.id.tv_product_id,item.getProductID())
                .setText(R.id.tv_product_name, item.getProductName());
    }
}
