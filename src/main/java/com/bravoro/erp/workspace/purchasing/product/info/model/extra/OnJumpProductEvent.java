/*
 * Event object that carries a single row index, fixed when it is built and read back through
 * getRow.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model.extra;

public class OnJumpProductEvent {

    private int row;

    public OnJumpProductEvent(int row) {
        this.row = row;
    }

    public int getRow() {
        return row;
    }
}
