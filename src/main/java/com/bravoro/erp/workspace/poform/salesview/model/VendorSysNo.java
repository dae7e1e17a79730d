package com.bravoro.erp.workspace.poform.salesview.model;

import com.bravoro.erp.workspace.storemanagement.model.StoreAttribute;

/**
 * One option of the sales view filter, shown in the StoreDialog as Value and sent as Key.
 */
public class VendorSysNo extends StoreAttribute.KeyValueBean {
}
