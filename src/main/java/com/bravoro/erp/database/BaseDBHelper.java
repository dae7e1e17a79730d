package com.bravoro.erp.database;

import android.database.sqlite.SQLiteDatabase;

import com.bravoro.erp.app.MainApp;
import com.bravoro.erp.util.Logger;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Base for each SQLite helper. The subclass supplies the file name, version and table classes
 * through the static fields below.
 */
public class BaseDBHelper extends OrmLiteSqliteOpenHelper {

    // set by each subclass in its static initializer
    protected static String sDBName;
    protected static int sDBVersion;
    protected static Class<?>[] sInitTables;

    /**
     * Reads the shared static fields when it runs, so the values used are whatever the last
     * subclass static block wrote.
     */
    protected BaseDBHelper() {
        super(MainApp.getInstance(), sDBName, null, sDBVersion);
        mInitTables = sInitTables;
    }

    // table classes captured when this helper is built, so a later subclass cannot replace them
    private final Class<?>[] mInitTables;

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

        // Runs when the database file is first created. An empty table array leaves the file with
        // no tables.
        for (Class<?> clazz : mInitTables) {

            try {
                TableUtils.createTable(connectionSource, clazz);
            } catch (SQLException e) {
                Logger.e("", e);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Does nothing, so raising sDBVersion leaves existing tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {

    }

    protected void createTable(ConnectionSource connectionSource, Class<?> clazz) {

        try {
            // A failure is logged and not rethrown, so the caller goes on to the next table.
            TableUtils.createTable(connectionSource, clazz);
        } catch (SQLException e) {
            Logger.e("", e);
        }
    }

    protected void createTableIfNotExists(ConnectionSource connectionSource, Class<?> clazz) {

        try {
            TableUtils.createTableIfNotExists(connectionSource, clazz);
        } catch (SQLException e) {
            Logger.e("", e);
        }
    }
}
