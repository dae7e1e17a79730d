/*
 * Carries the store chosen in StoreVerifyDialog to EventBus subscribers; the dialog posts it only
 * after confirm with a non-null selection.
 */
package com.bravoro.erp.workspace.storemanagement.ui.dialog;

import com.bravoro.erp.workspace.storemanagement.model.VerifyStore;

public class StoreVerifyEvent {
    private VerifyStore verifyStore;

    public StoreVerifyEvent(VerifyStore verifyStore) {
        this.verifyStore = verifyStore;
    }

    public VerifyStore getVerifyStore() {
        return verifyStore;
    }

    public void setVerifyStore(VerifyStore verifyStore) {
        this.verifyStore = verifyStore;
    }
}
