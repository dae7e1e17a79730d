/*
 * Callbacks the product list adapters use to report a picked C1 entry, C2 entry or product; the
 * int type tells the receiver which level fired.
 */
package com.bravoro.erp.workspace.purchasing.product.info;

import com.bravoro.erp.workspace.purchasing.product.info.model.ProductListResponse;

public interface OnProductClickListener {
  void selectProductC1(ProductListResponse.DataBean.C1ListBean c1Bean, int type);
  void selectProductC2(ProductListResponse.DataBean.C2ListBean c2Bean, int type);
  void selectProduct(ProductListResponse.DataBean.ProcsBean procsBean);
}
