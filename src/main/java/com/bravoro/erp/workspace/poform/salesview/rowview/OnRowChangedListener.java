/*
 * Callback a row view invokes with the clicked row's rowId.
 */
package com.bravoro.erp.workspace.poform.salesview.rowview;

public interface OnRowChangedListener {
    void onRowChanged(int rowId);
}
