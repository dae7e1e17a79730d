/*
 * Lazy singleton DAO whose getDBHelper supplies a fresh MainDBHelper, which prepare uses once; it
 * declares no table DAOs.
 */
package com.bravoro.erp.database;

public class MainDao extends BaseDao {

    private static final class MainDaoHolder {
        private static MainDao sInstance = new MainDao();
    }

    private MainDao() {

    }

    public static MainDao getInstance() {

        return MainDaoHolder.sInstance;
    }

    @Override
    protected BaseDBHelper getDBHelper() {

        return new MainDBHelper();
    }
}
