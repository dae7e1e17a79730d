/*
 * Shows saved vendor search history entries as list rows, writing each entry's vendor name into
 * the row layout supplied by the caller.
 */
package com.bravoro.erp.workspace.poform.po.select.adapter;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.select.model.VendorHistoryItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoVendorHistoryAdapter extends BaseQuickAdapter<VendorHistoryItem, BaseViewHolder> {
    public PoVendorHistoryAdapter(int layoutResId, List<VendorHistoryItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VendorHistoryItem item) {
        // The layout must contain tv_history_item, and only the vendor name is displayed for each
        // entry.
        helper.setText(R.id.tv_history_item,item.getVendorName());
    }
}
