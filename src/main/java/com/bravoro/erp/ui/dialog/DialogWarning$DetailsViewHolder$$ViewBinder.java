/*
 * Binds the twelve views of the delivery details layout into DialogWarning.DetailsViewHolder.
 * These are six read-only text views, four edit boxes for rejection, loss, receipt and receipt
 * amount, and cancel and confirm text views. bind runs when the holder's constructor calls
 * ButterKnife.bind with the inflated layout, and unbind nulls the same fields.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$DetailsViewHolder$$ViewBinder<T extends DialogWarning.DetailsViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is found by id within source and cast to its field's type. The four et_ ids
   * must resolve to EditText views because the matching fields are declared as EditText, while the
   * cancel and confirm ids only need to be TextView. A missing id or a wrong type stops binding
   * with a message naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_model, "field 'goodsModel'");
    target.goodsModel = finder.castView(view, R.id.tv_goods_model, "field 'goodsModel'");
    view = finder.findRequiredView(source, R.id.tv_goods_unit, "field 'goodsUnit'");
    target.goodsUnit = finder.castView(view, R.id.tv_goods_unit, "field 'goodsUnit'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_buy, "field 'goodsBuy'");
    target.goodsBuy = finder.castView(view, R.id.tv_goods_buy, "field 'goodsBuy'");
    view = finder.findRequiredView(source, R.id.tv_goods_delivery, "field 'goodsDelivery'");
    target.goodsDelivery = finder.castView(view, R.id.tv_goods_delivery, "field 'goodsDelivery'");
    view = finder.findRequiredView(source, R.id.et_goods_rejection, "field 'goodsRejection'");
    target.goodsRejection = finder.castView(view, R.id.et_goods_rejection, "field 'goodsRejection'");
    view = finder.findRequiredView(source, R.id.et_goods_loss, "field 'goodsLoss'");
    target.goodsLoss = finder.castView(view, R.id.et_goods_loss, "field 'goodsLoss'");
    view = finder.findRequiredView(source, R.id.et_goods_receipt, "field 'goodsReceipt'");
    target.goodsReceipt = finder.castView(view, R.id.et_goods_receipt, "field 'goodsReceipt'");
    view = finder.findRequiredView(source, R.id.et_goods_receipt_amount, "field 'goodsReceiptAmount'");
    target.goodsReceiptAmount = finder.castView(view, R.id.et_goods_receipt_amount, "field 'goodsReceiptAmount'");
    view = finder.findRequiredView(source, R.id.tv_goods_cancel, "field 'goodsCancel'");
    target.goodsCancel = finder.castView(view, R.id.tv_goods_cancel, "field 'goodsCancel'");
    view = finder.findRequiredView(source, R.id.tv_goods_confirm, "field 'goodsConfirm'");
    target.goodsConfirm = finder.castView(view, R.id.tv_goods_confirm, "field 'goodsConfirm'");
  }

  /**
   * Clears all twelve references so the holder stops holding the inflated layout.
   */
  @Override
  public void unbind(T target) {
    target.goodsName = null;
    target.goodsModel = null;
    target.goodsUnit = null;
    target.goodsPrice = null;
    target.goodsBuy = null;
    target.goodsDelivery = null;
    target.goodsRejection = null;
    target.goodsLoss = null;
    target.goodsReceipt = null;
    target.goodsReceiptAmount = null;
    target.goodsCancel = null;
    target.goodsConfirm = null;
  }
}
