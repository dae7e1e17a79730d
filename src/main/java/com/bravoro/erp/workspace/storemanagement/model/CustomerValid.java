package com.bravoro.erp.workspace.storemanagement.model;

/**
 * Data of the customer lookup by mobile phone; nothing reads its fields.
 */
public class CustomerValid {
}
