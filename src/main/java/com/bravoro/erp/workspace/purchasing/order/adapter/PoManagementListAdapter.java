/*
 * Paints one row of the purchase-order management table. It picks a background from the order's
 * status and the row's parity, colours the text by status, and fixes the widths of four columns.
 * drawRowView is the only member, and it reads everything from the row's PoListItem through the
 * RowViewProxy.
 */
package com.bravoro.erp.workspace.purchasing.order.adapter;

import com.bravoro.erp.R;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.workspace.purchasing.order.model.PoListItem;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.linkagetable.RowViewProxy;
import com.bravoro.linkagetable.adapter.LinkageAdapter;

public class PoManagementListAdapter extends LinkageAdapter<PoListItem> {

    @Override
    public void drawRowView(int row, RowViewProxy<PoListItem> rowViewProxy) {
        PoListItem item = rowViewProxy.getRowItemData();
        int bgRes;
        // LOCAL orders take the local background whatever their row. Other rows alternate, so row
        // 3 (odd) is dark and row 4 is light.
        if (item.getStatus() == PoStatus.LOCAL.getID()) {
            bgRes = R.color.pms_po_manage_table_content_bg_local;
        } else if (row % 2 == 1) {
            bgRes = R.color.pms_po_manage_table_content_bg_dark;
        } else {
            bgRes = R.color.pms_po_manage_table_content_bg_light;
        }
        rowViewProxy.setBackgroundColor(ResourcesUtils.getColor(bgRes));

        //Setup font color
        int fontRes;
        // Every column starts at the normal colour and the status colour is laid over it
        // afterwards, so in a non-LOCAL row only column 1 differs from the normal colour.
        int normalFontRes = R.color.pms_po_manage_table_content_font_normal;
        rowViewProxy.setTextColor(ResourcesUtils.getColor(normalFontRes));
        switch (PoStatus.getStatusFromId(item.getStatus())) {
            case LOCAL:
                fontRes = R.color.pms_po_manage_table_content_font_local;
                break;
            case INITIAL:
                fontRes = R.color.pms_po_manage_table_content_font_init;
                break;
            case INVALID:
                fontRes = R.color.pms_po_manage_table_content_font_invalid;
                break;
            default:
                fontRes = R.color.pms_po_manage_table_content_font_others;
                break;
        }

        //Local状态下所有字体统一为local色, 其他状态只改状态列的字体颜色
        if (PoStatus.LOCAL.getID() == item.getStatus()) {
            rowViewProxy.setTextColor(ResourcesUtils.getColor(R.color.pms_po_manage_table_content_font_local));
        } else {
            rowViewProxy.setTextColor(ResourcesUtils.getColor(fontRes), 1);
        }

        //Setup column width
        rowViewProxy.setColumnWith(1, (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_column_width_status));
        rowViewProxy.setColumnWith(3, (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_column_width_vendor));
        // Columns 5 and 7 share the audit-user width. Columns not listed here are not given a
        // width in this method.
        rowViewProxy.setColumnWith(5, (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_column_width_audit_user));
        rowViewProxy.setColumnWith(7, (int) ResourcesUtils.getDimension(R.dimen.pms_po_manage_table_column_width_audit_user));
    }
}
