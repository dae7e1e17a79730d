/*
 * Posts one flag, fixed at construction, reporting whether a vendor has been obtained.
 */
package com.bravoro.erp.workspace.purchasing.order.model.event;

public class PoVendorChangeEvent {
    private boolean hasGotVendor;

    public PoVendorChangeEvent(boolean hasGotVendor) {
        this.hasGotVendor = hasGotVendor;
    }

    public boolean hasGotVendor() {
        return hasGotVendor;
    }
}
