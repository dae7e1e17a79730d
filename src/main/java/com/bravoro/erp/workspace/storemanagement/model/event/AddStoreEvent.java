/*
 * Result event for adding a store, carrying a success flag through BaseEvent, error details, a
 * parsed response and optionally the raw JSON text. The failure path fills ErrorInfo through the
 * two-argument constructor; the response and JSON string are attached afterwards with setters.
 */
package com.bravoro.erp.workspace.storemanagement.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.storemanagement.model.response.AddStoreResponse;

public class AddStoreEvent extends BaseEvent{

    String jsonString;
    AddStoreResponse response;

    ErrorInfo errorInfo;
    /**
     * errorInfo, response and jsonString all stay null until their setters run.
     */
    public AddStoreEvent() {
        super();
    }

    /**
     * Used for either outcome; on success errorInfo may be passed as null, and response still
     * needs setResponse.
     */
    public AddStoreEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public AddStoreResponse getResponse() {
        return response;
    }

    public void setResponse(AddStoreResponse response) {
        this.response = response;
    }
}
