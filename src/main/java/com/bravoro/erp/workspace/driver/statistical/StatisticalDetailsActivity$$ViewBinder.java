/*
 * Connects StatisticalDetailsActivity's fourteen TextView fields to the views of its layout. bind
 * looks each id up in source, casts the result to the field's type and assigns it on the target.
 * unbind sets the same fourteen fields back to null. The activity may only read these fields
 * between the two calls, and each field needs a line in both methods.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class StatisticalDetailsActivity$$ViewBinder<T extends com.bravoro.erp.workspace.driver.statistical.StatisticalDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if any id is missing from source, findRequiredView throws. The
   * quoted field name in the third argument identifies which field failed, so the layout must
   * contain all fourteen ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. Each castView takes the view found just before it with the same id,
    // so a find and its cast must stay together when lines are moved.
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_custom_name, "field 'tvCustomName'");
    target.tvCustomName = finder.castView(view, R.id.tv_custom_name, "field 'tvCustomName'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_month_order_no, "field 'tvMonthOrderNo'");
    target.tvMonthOrderNo = finder.castView(view, R.id.tv_month_order_no, "field 'tvMonthOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_month_order_do, "field 'tvMonthOrderDo'");
    target.tvMonthOrderDo = finder.castView(view, R.id.tv_month_order_do, "field 'tvMonthOrderDo'");
    view = finder.findRequiredView(source, R.id.tv_custom_phone, "field 'tvCustomPhone'");
    target.tvCustomPhone = finder.castView(view, R.id.tv_custom_phone, "field 'tvCustomPhone'");
    view = finder.findRequiredView(source, R.id.tv_receipt_no, "field 'tvReceiptNo'");
    target.tvReceiptNo = finder.castView(view, R.id.tv_receipt_no, "field 'tvReceiptNo'");
    view = finder.findRequiredView(source, R.id.tv_rejection_no, "field 'tvRejectionNo'");
    target.tvRejectionNo = finder.castView(view, R.id.tv_rejection_no, "field 'tvRejectionNo'");
    view = finder.findRequiredView(source, R.id.tv_compensate_no, "field 'tvCompensateNo'");
    target.tvCompensateNo = finder.castView(view, R.id.tv_compensate_no, "field 'tvCompensateNo'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    view = finder.findRequiredView(source, R.id.tv_receipt_rate, "field 'tvReceiptRate'");
    target.tvReceiptRate = finder.castView(view, R.id.tv_receipt_rate, "field 'tvReceiptRate'");
    view = finder.findRequiredView(source, R.id.tv_rejection_rate, "field 'tvRejectionRate'");
    target.tvRejectionRate = finder.castView(view, R.id.tv_rejection_rate, "field 'tvRejectionRate'");
    view = finder.findRequiredView(source, R.id.tv_compensate_rate, "field 'tvCompensateRate'");
    target.tvCompensateRate = finder.castView(view, R.id.tv_compensate_rate, "field 'tvCompensateRate'");
    view = finder.findRequiredView(source, R.id.tv_manager_phone, "field 'tvManagerPhone'");
    target.tvManagerPhone = finder.castView(view, R.id.tv_manager_phone, "field 'tvManagerPhone'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer keeps those views after
   * unbinding. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvShopName = null;
    target.tvCustomName = null;
    target.tvPayWay = null;
    target.tvMonthOrderNo = null;
    target.tvMonthOrderDo = null;
    target.tvCustomPhone = null;
    target.tvReceiptNo = null;
    target.tvRejectionNo = null;
    target.tvCompensateNo = null;
    target.tvManagerName = null;
    target.tvReceiptRate = null;
    target.tvRejectionRate = null;
    target.tvCompensateRate = null;
    target.tvManagerPhone = null;
  }
}
