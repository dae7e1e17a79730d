/*
 * A title bar screen for sale price audit, overriding the title bar and layout hooks of
 * TitleBarActivity.
 */
package com.bravoro.erp.workspace.sale.price;

import com.bravoro.erp.ui.activity.TitleBarActivity;

/**
 * 销售价格审核
 */

public class SalePriceAuditActivity extends TitleBarActivity {


    @Override
    protected void initTitleBar() {

    }

    @Override
    public int getLayoutResID() {
        return 0;
    }
}
