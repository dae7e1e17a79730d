/*
 * Connects the views of the sale price apply screen to the activity's fields, and releases them
 * again. bind looks up each of the eight views by its resource id in the source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same eight fields back to
 * null. bind has to run before the activity touches any of these fields. The quoted field names
 * are what ButterKnife reports when a lookup or cast fails.
 */
package com.bravoro.erp.workspace.sale.price;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class SalePriceApplyActivity$$ViewBinder<T extends SalePriceApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each findRequiredView result is cast and stored
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.sale_price_apply_xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.sale_price_apply_xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.sale_price_apply_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.sale_price_apply_drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.sale_price_drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.sale_price_drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_all_select, "field 'allSelect'");
    target.allSelect = finder.castView(view, R.id.sale_price_apply_all_select, "field 'allSelect'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_product_num, "field 'productNum'");
    target.productNum = finder.castView(view, R.id.sale_price_apply_product_num, "field 'productNum'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_recall, "field 'recall'");
    target.recall = finder.castView(view, R.id.sale_price_apply_recall, "field 'recall'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.sale_price_apply_submit, "field 'submit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's hold on the views, and any code running after unbind
    // sees null in every one of them.
    target.xRefreshView = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.drawerContent = null;
    target.allSelect = null;
    target.productNum = null;
    target.recall = null;
    target.submit = null;
  }
}
