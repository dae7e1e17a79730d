/*
 * Shows saved product search history entries as list rows, one row per entry, using the row layout
 * passed to the constructor.
 */
package com.bravoro.erp.workspace.poform.po.select.adapter;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.select.model.ProductHistoryItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoProductHistoryAdapter extends BaseQuickAdapter<ProductHistoryItem, BaseViewHolder> {
    public PoProductHistoryAdapter(int layoutResId, List<ProductHistoryItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductHistoryItem item) {
        // The row layout must contain tv_history_item, and the entry's name is the only field
        // displayed.
        helper.setText(R.id.tv_history_item,item.getName());
    }
}
