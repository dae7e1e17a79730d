/*
 * Configures purchasing.db at version 1 with tables for PoDetail and PoProduct, which onCreate
 * creates in that order. The static block runs before the first constructor call, so BaseDBHelper
 * reads these values.
 */
package com.bravoro.erp.database;

import android.database.sqlite.SQLiteDatabase;

import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.j256.ormlite.support.ConnectionSource;

public class PoDBHelper extends BaseDBHelper {

    static {
        sDBName = "purchasing.db";
        sDBVersion = 1;

        sInitTables = new Class[] {
                PoDetail.class,
                PoProduct.class
        };
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
