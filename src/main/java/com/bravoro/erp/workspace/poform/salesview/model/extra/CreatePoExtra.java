/*
 * Holds the arguments for creating a purchase order from the sales view. The constructor fixes
 * poType, productSysNos and behaviorType. POID, vendorSysNo and warehouseSysNo are set later
 * through setters and read as null or 0 until then.
 */
package com.bravoro.erp.workspace.poform.salesview.model.extra;

import com.bravoro.erp.base.BaseExtra;

public class CreatePoExtra extends BaseExtra {

    /**
     * 订单编号
     */
    private String POID;

    private int vendorSysNo;

    private int warehouseSysNo;
    private final int poType;
    /**
     * The product identifiers are kept as one string, which this class neither splits nor checks.
     */
    private final String productSysNos;
    private final int behaviorType;

    public CreatePoExtra(int poType, String productSysNos, int behaviorType) {
        this.poType = poType;
        this.productSysNos = productSysNos;
        this.behaviorType = behaviorType;
    }

    public int getPoType() {
        return poType;
    }

    public String getPOID() {
        return POID;
    }

    public void setPOID(String POID) {
        this.POID = POID;
    }

    public String getProductSysNos() {
        return productSysNos;
    }

    public int getVendorSysNo() {
        return vendorSysNo;
    }

    public void setVendorSysNo(int vendorSysNo) {
        this.vendorSysNo = vendorSysNo;
    }

    public int getWarehouseSysNo() {
        return warehouseSysNo;
    }

    public void setWarehouseSysNo(int warehouseSysNo) {
        this.warehouseSysNo = warehouseSysNo;
    }

    public int getBehaviorType() {
        return behaviorType;
    }
}
