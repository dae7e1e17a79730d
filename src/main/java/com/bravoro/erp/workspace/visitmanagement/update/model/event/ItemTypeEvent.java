/*
 * Carries the outcome of loading a row's options. The flag and error are fixed in the constructor,
 * and the ItemTypeResponse is attached afterwards through setResponse.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.visitmanagement.update.model.response.ItemTypeResponse;

/**
 * Result of loading the options of a product or competitor row.
 */
public class ItemTypeEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private ItemTypeResponse response;

    public ItemTypeEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * Null until setResponse has been called, because the constructor leaves it unset.
     */
    public ItemTypeResponse getResponse() {
        return response;
    }

    public void setResponse(ItemTypeResponse response) {
        this.response = response;
    }
}
