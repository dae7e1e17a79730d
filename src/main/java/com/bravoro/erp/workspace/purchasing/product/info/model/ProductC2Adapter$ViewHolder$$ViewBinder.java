/*
 * Binds ProductC2Adapter.ViewHolder's name text and row container to their views, failing with the
 * quoted field description if an id is missing, and nulls both fields in unbind.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class ProductC2Adapter$ViewHolder$$ViewBinder<T extends ProductC2Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_c2_name, "field 'tvC2Name'");
    target.tvC2Name = finder.castView(view, R.id.tv_c2_name, "field 'tvC2Name'");
    view = finder.findRequiredView(source, R.id.ll_product_c2, "field 'llProductC2'");
    target.llProductC2 = finder.castView(view, R.id.ll_product_c2, "field 'llProductC2'");
  }

  /**
   * Clearing both fields lets the holder release the views it referenced.
   */
  @Override public void unbind(T target) {
    target.tvC2Name = null;
    target.llProductC2 = null;
  }
}
