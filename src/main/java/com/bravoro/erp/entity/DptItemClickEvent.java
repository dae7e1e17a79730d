package com.bravoro.erp.entity;

import com.bravoro.erp.base.event.BaseEvent;

/**
 * A tap on a department row: the organisation ids to drill into.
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

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }
}
