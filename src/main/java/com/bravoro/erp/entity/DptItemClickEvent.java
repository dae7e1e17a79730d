package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;

/**
 * Posted when a department row is tapped: org2id is the department to drill into, orgid the row's
 * organisation.
 */
public class DptItemClickEvent extends BaseEvent {

    private String org2id;
    private String orgid;

    public DptItemClickEvent(boolean isSuccess) {
        super(isSuccess);
    }

    public String getOrg2id() {
        return org2id;
    }

    public void setOrg2id(String org2id) {
        this.org2id = org2id;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }
}
