/*
 * Singleton DAO, made on first getInstance, that exposes one cached Integer-keyed DAO over
 * VendorSupplierBean rows in the VendorDBHelper database.
 */
package com.bravoro.erp.database;

import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;

public class VendorDao extends BaseDao {

    private static final class VendorDaoHolder {
        private static VendorDao sInstance = new VendorDao();
    }

    private VendorDao() {

    }

    public static VendorDao getInstance() {

        return VendorDaoHolder.sInstance;
    }

    @Override
    protected BaseDBHelper getDBHelper() {

        return new VendorDBHelper();
    }

    private RuntimeExceptionDao<VendorSupplierBean, Integer> vendorDao;

    public RuntimeExceptionDao<VendorSupplierBean, Integer> getVendorDao() {

        // The first call opens the helper and adds the DAO to the shared list; later calls return
        // the same object.
        vendorDao = initOrFetchDao(vendorDao, VendorSupplierBean.class);
        return vendorDao;
    }
}
