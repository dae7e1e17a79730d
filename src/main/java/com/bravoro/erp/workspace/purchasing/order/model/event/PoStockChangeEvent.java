/*
 * Posts one flag, fixed at construction, reporting whether a stock has been obtained.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

public class PoStockChangeEvent {
    private boolean hasGotStock;

    public PoStockChangeEvent(boolean hasGotStock) {
        this.hasGotStock = hasGotStock;
    }

    public boolean hasGotStock() {
        return hasGotStock;
    }
}
