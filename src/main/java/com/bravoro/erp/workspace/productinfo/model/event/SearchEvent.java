/*
 * Carries the outcome of a sales info title search. The success flag goes to BaseEvent and the
 * error info is fixed at construction. The response and the key that was searched are attached
 * afterwards through setters, so a receiver gets both the result and the key it answers.
 */
package com.bravoro.erp.workspace.productinfo.model.event;

import com.bravoro.erp.base.event.BaseEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.workspace.productinfo.model.response.SearchResponse;

/**
 * Result of a title search, with the key that was searched.
 */
public class SearchEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private SearchResponse response;
    private String searchKey;

    /**
     * Response and search key stay null until their setters run.
     */
    public SearchEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public SearchResponse getResponse() {
        return response;
    }

    public void setResponse(SearchResponse response) {
        this.response = response;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
