/*
 * Configures main.db at version 1 with no tables, so onCreate creates nothing and the empty
 * onUpgrade leaves the schema alone.
 */
package com.bravoro.erp.database;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

public class MainDBHelper extends BaseDBHelper {

    static {
        sDBName = "main.db";
        sDBVersion = 1;
        sInitTables = new Class[] {

        };
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
