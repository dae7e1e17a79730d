/*
 * Wires the views of the delivery-detail layout into a TablesDialogActivity's fields and clears
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. The cancel and confirm views also get click listeners
 * that forward to the target's single onClick handler. unbind sets every one of those fields back
 * to null, so bind must run before the activity touches any view, and nothing should read them
 * after unbind.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * The type bound T lets this binder serve TablesDialogActivity or a subclass, writing straight
 * into the package-visible fields it declares.
 */
public class TablesDialogActivity$$ViewBinder<T extends TablesDialogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single view local: findRequiredView fails when the id is absent from
   * source and puts the quoted description in its error, so a layout missing any of these ids
   * stops binding at that point; castView then casts the found view to the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_model, "field 'tvGoodsModel'");
    target.tvGoodsModel = finder.castView(view, R.id.tv_goods_model, "field 'tvGoodsModel'");
    view = finder.findRequiredView(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'");
    target.tvGoodsUnit = finder.castView(view, R.id.tv_goods_unit, "field 'tvGoodsUnit'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_buy, "field 'tvGoodsBuy'");
    target.tvGoodsBuy = finder.castView(view, R.id.tv_goods_buy, "field 'tvGoodsBuy'");
    view = finder.findRequiredView(source, R.id.tv_goods_delivery, "field 'tvGoodsDelivery'");
    target.tvGoodsDelivery = finder.castView(view, R.id.tv_goods_delivery, "field 'tvGoodsDelivery'");
    view = finder.findRequiredView(source, R.id.et_goods_rejection, "field 'etGoodsRejection'");
    target.etGoodsRejection = finder.castView(view, R.id.et_goods_rejection, "field 'etGoodsRejection'");
    view = finder.findRequiredView(source, R.id.et_goods_loss, "field 'etGoodsLoss'");
    target.etGoodsLoss = finder.castView(view, R.id.et_goods_loss, "field 'etGoodsLoss'");
    view = finder.findRequiredView(source, R.id.et_goods_receipt, "field 'etGoodsReceipt'");
    target.etGoodsReceipt = finder.castView(view, R.id.et_goods_receipt, "field 'etGoodsReceipt'");
    view = finder.findRequiredView(source, R.id.et_goods_receipt_amount, "field 'etGoodsReceiptAmount'");
    target.etGoodsReceiptAmount = finder.castView(view, R.id.et_goods_receipt_amount, "field 'etGoodsReceiptAmount'");
    // The description names both the field and onClick because this one view serves both; the
    // listener below is attached to the same view object just stored in the field.
    view = finder.findRequiredView(source, R.id.tv_goods_cancel, "field 'tvGoodsCancel' and method 'onClick'");
    target.tvGoodsCancel = finder.castView(view, R.id.tv_goods_cancel, "field 'tvGoodsCancel'");
    // The debouncing listener ignores further clicks until a task it posts re-enables it, so a
    // quick double tap reaches onClick once; the clicked view is passed as p0, and onClick tells
    // cancel and confirm apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_confirm, "field 'tvGoodsConfirm' and method 'onClick'");
    target.tvGoodsConfirm = finder.castView(view, R.id.tv_goods_confirm, "field 'tvGoodsConfirm'");
    // Same forwarding as for cancel, so both buttons share one handler on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are unit labels and a second delivery figure; they get no listeners and
    // the activity writes them only in setData.
    view = finder.findRequiredView(source, R.id.tv_rejection_unit, "field 'tvRejectionUnit'");
    target.tvRejectionUnit = finder.castView(view, R.id.tv_rejection_unit, "field 'tvRejectionUnit'");
    view = finder.findRequiredView(source, R.id.tv_loss_unit, "field 'tvLossUnit'");
    target.tvLossUnit = finder.castView(view, R.id.tv_loss_unit, "field 'tvLossUnit'");
    view = finder.findRequiredView(source, R.id.tv_receipt_unit, "field 'tvReceiptUnit'");
    target.tvReceiptUnit = finder.castView(view, R.id.tv_receipt_unit, "field 'tvReceiptUnit'");
    view = finder.findRequiredView(source, R.id.tv_amount_unit, "field 'tvAmountUnit'");
    target.tvAmountUnit = finder.castView(view, R.id.tv_amount_unit, "field 'tvAmountUnit'");
    view = finder.findRequiredView(source, R.id.tv_goods_buy_unit, "field 'tvGoodsBuyUnit'");
    target.tvGoodsBuyUnit = finder.castView(view, R.id.tv_goods_buy_unit, "field 'tvGoodsBuyUnit'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'");
    target.tvGoodsPriceUnit = finder.castView(view, R.id.tv_goods_price_unit, "field 'tvGoodsPriceUnit'");
    view = finder.findRequiredView(source, R.id.tv_goods_delivery_unit, "field 'tvGoodsDeliveryUnit'");
    target.tvGoodsDeliveryUnit = finder.castView(view, R.id.tv_goods_delivery_unit, "field 'tvGoodsDeliveryUnit'");
    view = finder.findRequiredView(source, R.id.tv_goods_delivery2, "field 'tvGoodsDelivery2'");
    target.tvGoodsDelivery2 = finder.castView(view, R.id.tv_goods_delivery2, "field 'tvGoodsDelivery2'");
    view = finder.findRequiredView(source, R.id.tv_goods_delivery2_unit, "field 'tvGoodsDelivery2Unit'");
    target.tvGoodsDelivery2Unit = finder.castView(view, R.id.tv_goods_delivery2_unit, "field 'tvGoodsDelivery2Unit'");
  }

  /**
   * Clears exactly the fields bind assigned, including both clickable views; the listeners stay on
   * the views themselves, and any later read of these fields from the activity sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvGoodsName = null;
    target.tvGoodsModel = null;
    target.tvGoodsUnit = null;
    target.tvGoodsPrice = null;
    target.tvGoodsBuy = null;
    target.tvGoodsDelivery = null;
    target.etGoodsRejection = null;
    target.etGoodsLoss = null;
    target.etGoodsReceipt = null;
    target.etGoodsReceiptAmount = null;
    target.tvGoodsCancel = null;
    target.tvGoodsConfirm = null;
    target.tvRejectionUnit = null;
    target.tvLossUnit = null;
    target.tvReceiptUnit = null;
    target.tvAmountUnit = null;
    target.tvGoodsBuyUnit = null;
    target.tvGoodsPriceUnit = null;
    target.tvGoodsDeliveryUnit = null;
    target.tvGoodsDelivery2 = null;
    target.tvGoodsDelivery2Unit = null;
  }
}
