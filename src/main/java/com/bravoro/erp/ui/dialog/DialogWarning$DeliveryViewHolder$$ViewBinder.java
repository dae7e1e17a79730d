/*
 * Binds the eight views of a delivery confirmation layout into the fields of
 * DialogWarning.DeliveryViewHolder, and releases them again. ButterKnife runs bind when the
 * holder's constructor calls ButterKnife.bind(this, view), passing that view as source. unbind
 * clears the same fields.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$DeliveryViewHolder$$ViewBinder<T extends DialogWarning.DeliveryViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id inside source and then cast to the field's declared type. A
   * missing id or a type mismatch fails with a message naming the field, so a layout lacking any
   * of these ids cannot be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_close, "field 'dialogClose'");
    target.dialogClose = finder.castView(view, R.id.dialog_close, "field 'dialogClose'");
    view = finder.findRequiredView(source, R.id.tv_dialog_receipt_amount_value, "field 'receiptAmount'");
    target.receiptAmount = finder.castView(view, R.id.tv_dialog_receipt_amount_value, "field 'receiptAmount'");
    view = finder.findRequiredView(source, R.id.tv_dialog_coupon_value, "field 'coupon'");
    target.coupon = finder.castView(view, R.id.tv_dialog_coupon_value, "field 'coupon'");
    view = finder.findRequiredView(source, R.id.tv_dialog_point_value, "field 'point'");
    target.point = finder.castView(view, R.id.tv_dialog_point_value, "field 'point'");
    view = finder.findRequiredView(source, R.id.tv_dialog_freight_value, "field 'freight'");
    target.freight = finder.castView(view, R.id.tv_dialog_freight_value, "field 'freight'");
    view = finder.findRequiredView(source, R.id.tv_dialog_amount_value, "field 'amount'");
    target.amount = finder.castView(view, R.id.tv_dialog_amount_value, "field 'amount'");
    view = finder.findRequiredView(source, R.id.bt_delivery_later_collection, "field 'btnDeliveryLater'");
    target.btnDeliveryLater = finder.castView(view, R.id.bt_delivery_later_collection, "field 'btnDeliveryLater'");
    view = finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.bt_dialog_confirm, "field 'confirm'");
  }

  /**
   * Nulls every field set in bind, so the holder no longer keeps references to the layout's views.
   */
  @Override
  public void unbind(T target) {
    target.dialogClose = null;
    target.receiptAmount = null;
    target.coupon = null;
    target.point = null;
    target.freight = null;
    target.amount = null;
    target.btnDeliveryLater = null;
    target.confirm = null;
  }
}
