/*
 * Lazily builds one database helper per DAO object and caches typed ORMLite DAOs from it, listing
 * each one fetched. Subclass getters must pass their DAO field to initOrFetchDao and store the
 * result.
 */
package com.bravoro.erp.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao {

    protected BaseDBHelper      mDBHelper;
    protected List<RuntimeExceptionDao<?, ?>> mDaoList;

    protected abstract BaseDBHelper getDBHelper();

    protected void prepare() {

        if (mDBHelper == null) {

            mDBHelper = getDBHelper();

            mDaoList = new ArrayList<>();
        }
    }

    protected <T, ID> RuntimeExceptionDao<T, ID> initOrFetchDao(RuntimeExceptionDao<T, ID> dao, Class<T> tableClazz) {

        prepare();

        if (dao == null) {

            dao = mDBHelper.getRuntimeExceptionDao(tableClazz);

            mDaoList.add(dao);
        }

        return dao;
    }

    /**
     * Returns null until the first initOrFetchDao call has run prepare.
     */
    public List<RuntimeExceptionDao<?, ?>> getDaoList() {

        return mDaoList;
    }
}
