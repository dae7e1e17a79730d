/*
 * Fills list rows from SearchVendorItem records, such as the locally stored usage list, with the
 * same three fields and view ids as the vendor search adapter.
 */
package com.bravoro.erp.workspace.poform.po.select.adapter;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoVendorUsageAdapter extends BaseQuickAdapter<SearchVendorItem, BaseViewHolder> {
    public PoVendorUsageAdapter(int layoutResId, List<SearchVendorItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchVendorItem item) {
        // The vendor ID gets a leading hash, so ID 37 shows as #37, and the layout must supply all
        // three view ids.
        helper.setText(R.id.tv_vendor_id, "#" + item.getVendorID())
                .setText(R.id.tv_vendor_name, item.getVendorName())
                .setText(R.id.tv_vendor_area, item.getOrganizationName());
    }
}
