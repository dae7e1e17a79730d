package com.bravoro.erp.workspace.poform.salesview.rowview;

import android.content.Context;

public class RowViewFactory {
    /**
     * Only NormalRowDescriptor is mapped. The new view comes back with no descriptor applied yet.
     */
    public static BaseRowView createRowView(BaseRowDescriptor descriptor, Context context) {
        if (descriptor instanceof NormalRowDescriptor) {
            return new NormalRowView(context);
        }
        // null means there is no row view for this descriptor type
        return null;
    }
}
