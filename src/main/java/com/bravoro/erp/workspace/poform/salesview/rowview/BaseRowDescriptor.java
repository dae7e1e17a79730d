/*
 * Base row descriptor holding the rowId that a row view reports when clicked.
 */
package com.bravoro.erp.workspace.poform.salesview.rowview;

public abstract class BaseRowDescriptor {
    public int rowId = -1;

    public BaseRowDescriptor(int rowId) {
        this.rowId = rowId;
    }
}
