package com.bravoro.erp.workspace.poform.po.select.model;

import org.litepal.crud.DataSupport;

/**
 * A LitePal row of the product search history: the searched text and when it was last searched.
 */
public class ProductHistoryItem extends DataSupport {
    private String name;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
