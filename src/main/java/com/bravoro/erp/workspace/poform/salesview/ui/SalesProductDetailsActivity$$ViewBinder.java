/*
 * ButterKnife binder for SalesProductDetailsActivity. bind looks up the container and the two
 * product TextViews by id in the given source and assigns them to the activity's fields, and
 * unbind sets those fields back to null.
 */
package com.bravoro.erp.workspace.poform.salesview.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.salesview.rowview.ContainerView;

public class SalesProductDetailsActivity$$ViewBinder<T extends SalesProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, naming the field in its message, and castView
    // then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.container_sales_product_details, "field 'containerView'");
    target.containerView = finder.castView(view, R.id.container_sales_product_details, "field 'containerView'");
    view = finder.findRequiredView(source, R.id.tv_sales_product_id, "field 'tvSalesProductId'");
    target.tvSalesProductId = finder.castView(view, R.id.tv_sales_product_id, "field 'tvSalesProductId'");
    view = finder.findRequiredView(source, R.id.tv_sales_product_name, "field 'tvSalesProductName'");
    target.tvSalesProductName = finder.castView(view, R.id.tv_sales_product_name, "field 'tvSalesProductName'");
  }

  @Override public void unbind(T target) {
    target.containerView = null;
    target.tvSalesProductId = null;
    target.tvSalesProductName = null;
  }
}
