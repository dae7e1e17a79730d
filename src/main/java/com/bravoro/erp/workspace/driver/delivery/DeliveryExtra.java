/*
 * Holds three string values, deliveryRaSysNo, deliveryAddressSysNo and deliverServiceVersion,
 * behind plain getter and setter pairs.
 */
package com.bravoro.erp.workspace.driver.delivery;

import com.bravoro.erp.base.BaseExtra;

public class DeliveryExtra extends BaseExtra {
    private String deliveryRaSysNo;
    /**
     *客户地址
     */
    private String deliveryAddressSysNo;
    private String deliverServiceVersion;


    /**
     * Any of the three values may be null. The constructor stores them as given, and neither it
     * nor the setters check or change them.
     */
    public DeliveryExtra(String deliveryRaSysNo, String deliveryAddressSysNo, String deliverServiceVersion) {
        this.deliveryRaSysNo = deliveryRaSysNo;
        this.deliveryAddressSysNo = deliveryAddressSysNo;
        this.deliverServiceVersion = deliverServiceVersion;
    }

    public String getDeliveryRaSysNo() {
        return deliveryRaSysNo;
    }

    public void setDeliveryRaSysNo(String deliveryRaSysNo) {
        this.deliveryRaSysNo = deliveryRaSysNo;
    }

    public String getDeliveryAddressSysNo() {
        return deliveryAddressSysNo;
    }

    public void setDeliveryAddressSysNo(String deliveryAddressSysNo) {
        this.deliveryAddressSysNo = deliveryAddressSysNo;
    }

    public String getDeliverServiceVersion() {
        return deliverServiceVersion;
    }

    public void setDeliverServiceVersion(String deliverServiceVersion) {
        this.deliverServiceVersion = deliverServiceVersion;
    }
}
