/*
 * Declares an empty class with no fields, methods or constructors beyond the default.
 */
package com.bravoro.erp.workspace.purchasing.product.add.biz;

public class AddProdcutLogic {
}
