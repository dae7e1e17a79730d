/*
 * Pairs a PoProduct with an int row, set and read through plain accessors.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;

public class UpdateProductEvent
{
    /**
     * These fields are package-private, so code in the same package can bypass the accessors. row
     * stays 0 until set.
     */
    PoProduct poProduct;
    int row;

    public PoProduct getPoProduct()
    {
        return poProduct;
    }

    public void setPoProduct(PoProduct poProduct)
    {
        this.poProduct = poProduct;
    }

    public int getRow()
    {
        return row;
    }

    public void setRow(int row)
    {
        this.row = row;
    }
}
