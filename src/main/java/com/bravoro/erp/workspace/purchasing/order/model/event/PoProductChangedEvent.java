/*
 * Carries the purchase-order totals after a product change, fixed in the constructor with no
 * setters; both are doubles, so quantity may be fractional and sums carry floating-point rounding.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

public class PoProductChangedEvent {
    private double totalAmount;
    private double totalQuantity;

    public PoProductChangedEvent(double totalAmount, double totalQuantity) {
        this.totalAmount = totalAmount;
        this.totalQuantity = totalQuantity;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    @Override
    public String toString() {
        return "PoProductChangedEvent{" +
                "totalAmount=" + totalAmount +
                ", totalQuantity=" + totalQuantity +
                '}';
    }
}
