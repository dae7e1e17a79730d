/*
 * Immutable event that holds a single row index, set only by its constructor.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

public class DeleteProductEvent {

    private int row;

    public DeleteProductEvent(int row) {
        this.row = row;
    }

    public int getRow() {
        return row;
    }
}
