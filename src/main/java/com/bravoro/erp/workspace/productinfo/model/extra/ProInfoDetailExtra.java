package com.bravoro.erp.workspace.productinfo.model.extra;

import com.bravoro.erp.base.BaseExtra;

/**
 * Carries the detail address of one sales info item to ProInfoDetailsActivity.
 */
public class ProInfoDetailExtra extends BaseExtra {
    private String redirect;

    public ProInfoDetailExtra(String redirect) {
        this.redirect = redirect;
    }

    public String getRedirect() {
        return redirect;
    }
}
