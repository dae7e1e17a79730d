/*
 * Binds ProductC1Adapter.ViewHolder's row container, icon, name text and divider to their views in
 * a row layout, and nulls all four in unbind so the holder drops its view references.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class ProductC1Adapter$ViewHolder$$ViewBinder<T extends ProductC1Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if its id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_product_c1, "field 'llProductC1'");
    target.llProductC1 = finder.castView(view, R.id.ll_product_c1, "field 'llProductC1'");
    view = finder.findRequiredView(source, R.id.iv_product_c1_icon, "field 'ivC1Icon'");
    target.ivC1Icon = finder.castView(view, R.id.iv_product_c1_icon, "field 'ivC1Icon'");
    view = finder.findRequiredView(source, R.id.tv_product_c1_name, "field 'tvC1Name'");
    target.tvC1Name = finder.castView(view, R.id.tv_product_c1_name, "field 'tvC1Name'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The viewLine field is a plain View, so the found view is assigned without castView.
    target.viewLine = view;
  }

  @Override public void unbind(T target) {
    target.llProductC1 = null;
    target.ivC1Icon = null;
    target.tvC1Name = null;
    target.viewLine = null;
  }
}
