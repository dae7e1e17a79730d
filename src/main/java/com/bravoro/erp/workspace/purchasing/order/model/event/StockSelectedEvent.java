/*
 * Reports a stock choice for a PoSd; the stock string is optional.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

import com.bravoro.erp.workspace.purchasing.order.model.PoSd;

public class StockSelectedEvent {
    private PoSd poSd;
    private String stock;

    /**
     * Leaves stock null, which toString prints as 'null' in quotes.
     */
    public StockSelectedEvent(PoSd poSd) {
        this.poSd = poSd;
    }

    /**
     * Fills in both fields.
     */
    public StockSelectedEvent(PoSd poSd, String stock) {
        this.poSd = poSd;
        this.stock = stock;
    }

    public PoSd getPoSd() {
        return poSd;
    }

    public String getStock() {
        return stock;
    }

    @Override
    public String toString() {
        return "StockSelectedEvent{" +
                "poSd=" + poSd +
                ", stock='" + stock + '\'' +
                '}';
    }
}
