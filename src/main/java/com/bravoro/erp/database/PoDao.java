/*
 * Singleton DAO, created on first getInstance through its holder class, that hands out cached DAOs
 * for the PoDetail and PoProduct tables of a PoDBHelper built on first use.
 */
package com.bravoro.erp.database;

import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.j256.ormlite.dao.RuntimeExceptionDao;

public class PoDao extends BaseDao {

    private static final class PsmDaoHolder {
        private static PoDao sInstance = new PoDao();
    }

    private PoDao() {

    }

    public static PoDao getInstance() {

        return PsmDaoHolder.sInstance;
    }

    @Override
    protected BaseDBHelper getDBHelper() {

        return new PoDBHelper();
    }


    private RuntimeExceptionDao<PoDetail, Integer>         poDetailDao;
    public RuntimeExceptionDao<PoDetail, Integer> getPoDetailDao() {

        // The first call builds the helper and registers this DAO in the list; later calls return
        // the cached one.
        poDetailDao = initOrFetchDao(poDetailDao, PoDetail.class);
        return poDetailDao;
    }


    private RuntimeExceptionDao<PoProduct, Integer>        poProductDao;
    public RuntimeExceptionDao<PoProduct, Integer> getPoProductDao() {

        poProductDao = initOrFetchDao(poProductDao, PoProduct.class);
        return poProductDao;
    }
}
