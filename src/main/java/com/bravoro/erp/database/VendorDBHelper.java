/*
 * Configures vendor.db at version 1 with one VendorSupplierBean table; its static block fills the
 * shared fields before BaseDBHelper's constructor first reads them.
 */
package com.bravoro.erp.database;

import android.database.sqlite.SQLiteDatabase;

import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;
import com.j256.ormlite.support.ConnectionSource;

public class VendorDBHelper extends BaseDBHelper {

    static {
        sDBName = "vendor.db";
        sDBVersion = 1;

        sInitTables = new Class[] {
                VendorSupplierBean.class
        };
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
