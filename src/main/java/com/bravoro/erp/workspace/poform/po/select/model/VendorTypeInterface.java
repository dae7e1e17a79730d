/*
 * Integer codes for vendor kinds: purchase 0, normal vendor 1, self vendor 2.
 */
package com.bravoro.erp.workspace.poform.po.select.model;

public interface VendorTypeInterface {

    int PURCHASE = 0;
    int NORMAL_VENDOR = 1;
    int SELF_VENDOR = 2;
}
