/*
 * Binds the add-product screen's views into the activity's fields and wires four of them to the
 * activity's single click handler. bind looks up each view by id, casts it into the matching field
 * and, for the four clickable views, attaches a listener that forwards the clicked view to
 * onClick. unbind clears every field that bind set, so the activity no longer holds the views.
 * bind must run before the activity touches any bound field, and unbind only once it is done with
 * them.
 */
package com.bravoro.erp.workspace.purchasing.product.add.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class AddProductActivity$$ViewBinder<T extends com.bravoro.erp.workspace.purchasing.product.add.ui.AddProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the given description if the id is absent from the
   * layout, so a missing view stops binding at that point instead of leaving a null field. The
   * description strings name the field and, where one is wired, the method.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_product, "field 'tvSelectProduct' and method 'onClick'");
    target.tvSelectProduct = finder.castView(view, R.id.tv_select_product, "field 'tvSelectProduct'");
    // The debouncing listener drops clicks that follow right after an earlier one. It passes the
    // view through, so onClick can tell the four sources apart by id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_product_save, "field 'tvProductSave' and method 'onClick'");
    target.tvProductSave = finder.castView(view, R.id.tv_product_save, "field 'tvProductSave'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on the views are only stored, except tvProductRate and tvSelectVendor, which get
    // the same forwarding listener.
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.et_product_price, "field 'etProductPrice'");
    target.etProductPrice = finder.castView(view, R.id.et_product_price, "field 'etProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_type_name, "field 'tvProductTypeName'");
    target.tvProductTypeName = finder.castView(view, R.id.tv_product_type_name, "field 'tvProductTypeName'");
    view = finder.findRequiredView(source, R.id.et_product_quantity, "field 'etProductQuantity'");
    target.etProductQuantity = finder.castView(view, R.id.et_product_quantity, "field 'etProductQuantity'");
    view = finder.findRequiredView(source, R.id.tv_product_salable_qty, "field 'tvProductSalableQty'");
    target.tvProductSalableQty = finder.castView(view, R.id.tv_product_salable_qty, "field 'tvProductSalableQty'");
    view = finder.findRequiredView(source, R.id.tv_product_rate, "field 'tvProductRate' and method 'onClick'");
    target.tvProductRate = finder.castView(view, R.id.tv_product_rate, "field 'tvProductRate'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_product_order_quantity, "field 'tvProductOrderQuantity'");
    target.tvProductOrderQuantity = finder.castView(view, R.id.tv_product_order_quantity, "field 'tvProductOrderQuantity'");
    view = finder.findRequiredView(source, R.id.tv_total_amt, "field 'tvTotalAmt'");
    target.tvTotalAmt = finder.castView(view, R.id.tv_total_amt, "field 'tvTotalAmt'");
    view = finder.findRequiredView(source, R.id.tv_product_vendor, "field 'tvProductVendor'");
    target.tvProductVendor = finder.castView(view, R.id.tv_product_vendor, "field 'tvProductVendor'");
    view = finder.findRequiredView(source, R.id.ll_product_vendor, "field 'llProductVendor'");
    target.llProductVendor = finder.castView(view, R.id.ll_product_vendor, "field 'llProductVendor'");
    view = finder.findRequiredView(source, R.id.tv_select_vendor, "field 'tvSelectVendor' and method 'onClick'");
    target.tvSelectVendor = finder.castView(view, R.id.tv_select_vendor, "field 'tvSelectVendor'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same thirteen fields that bind filled, in the same order. The click listeners stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvSelectProduct = null;
    target.tvProductSave = null;
    target.tvProductName = null;
    target.etProductPrice = null;
    target.tvProductTypeName = null;
    target.etProductQuantity = null;
    target.tvProductSalableQty = null;
    target.tvProductRate = null;
    target.tvProductOrderQuantity = null;
    target.tvTotalAmt = null;
    target.tvProductVendor = null;
    target.llProductVendor = null;
    target.tvSelectVendor = null;
  }
}
