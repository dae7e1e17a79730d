/*
 * Event carrying a list of customer managers; unlike the other events here it does not extend
 * BaseEvent and has no success flag or error info.
 */
package com.bravoro.erp.workspace.storemanagement.model.event;

import com.bravoro.erp.workspace.storemanagement.CustomerManager;

import java.util.List;

public class SalesManEvent {

    private List<CustomerManager> ctManagerList;

    /**
     * Keeps the list reference as given, and null is accepted.
     */
    public SalesManEvent(List<CustomerManager> ctManagerList) {
        this.ctManagerList = ctManagerList;
    }

    public List<CustomerManager> getCtManagerList() {
        return ctManagerList;
    }

    public void setCtManagerList(List<CustomerManager> ctManagerList) {
        this.ctManagerList = ctManagerList;
    }
}
