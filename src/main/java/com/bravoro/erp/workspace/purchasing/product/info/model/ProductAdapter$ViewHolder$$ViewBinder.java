/*
 * Wires ProductAdapter.ViewHolder's four view fields to the views in an item layout, and clears
 * them again in unbind. ButterKnife.bind(this, itemView) in the holder finds this class by the
 * holder's binary name plus the $$ViewBinder suffix.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class ProductAdapter$ViewHolder$$ViewBinder<T extends ProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // used only in that error message; castView converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
    target.llProduct = finder.castView(view, R.id.ll_product, "field 'llProduct'");
    view = finder.findRequiredView(source, R.id.tv_product_id, "field 'tvProductId'");
    target.tvProductId = finder.castView(view, R.id.tv_product_id, "field 'tvProductId'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_model, "field 'tvProductModel'");
    target.tvProductModel = finder.castView(view, R.id.tv_product_model, "field 'tvProductModel'");
  }

  @Override public void unbind(T target) {
    target.llProduct = null;
    target.tvProductId = null;
    target.tvProductName = null;
    target.tvProductModel = null;
  }
}
