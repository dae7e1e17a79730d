/*
 * Shows vendor search results as list rows, each filling the vendor's name, ID and organization
 * name from a SearchVendorItem.
 */
package com.bravoro.erp.workspace.poform.po.select.adapter;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoVendorSearchAdapter extends BaseQuickAdapter<SearchVendorItem, BaseViewHolder> {
    public PoVendorSearchAdapter(int layoutResId, List<SearchVendorItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchVendorItem item) {
        // The ID gets a leading hash, so vendor ID 1024 appears as #1024, and the organization
        // name fills the tv_vendor_area view.
        helper.setText(R.id.tv_vendor_name, item.getVendorName())
                .setText(R.id.tv_vendor_id, "#" + item.getVendorID())
                .setText(R.id.tv_vendor_area,item.getOrganizationName());
    }
}
