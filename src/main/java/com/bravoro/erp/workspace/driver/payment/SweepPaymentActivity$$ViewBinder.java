/*
 * Wires the sweep payment screen's views into an activity instance. bind looks up each required
 * view by resource id, casts it to the field's declared type and stores it on the target. unbind
 * later nulls the same eleven fields. The retrieve-code button also gets a debouncing click
 * listener that calls the target's retrieveQRCode, so one lookup binds both the field and the
 * method. The description string passed with each lookup is only used in the error raised when a
 * required view is absent from the layout.
 */
package com.bravoro.erp.workspace.driver.payment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The binder is generic over the target, so a subclass of the activity is bound the same way.
 * Fields are assigned directly, so they must not be private in the activity.
 */
public class SweepPaymentActivity$$ViewBinder<T extends SweepPaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sweep_payment_amount, "field 'tvSweepPaymentAmount'");
    target.tvSweepPaymentAmount = finder.castView(view, R.id.tv_sweep_payment_amount, "field 'tvSweepPaymentAmount'");
    // This single lookup serves both the field and the click handler, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_sweep_retrieve_code, "field 'btnSweepRetrieveCode' and method 'retrieveQRCode'");
    target.btnSweepRetrieveCode = finder.castView(view, R.id.btn_sweep_retrieve_code, "field 'btnSweepRetrieveCode'");
    // ButterKnife's debouncing listener ignores a second tap arriving in the same frame, so a fast
    // double tap triggers retrieveQRCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retrieveQRCode();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sweep_retrieve_code, "field 'rlSweepRetrieveCode'");
    target.rlSweepRetrieveCode = finder.castView(view, R.id.rl_sweep_retrieve_code, "field 'rlSweepRetrieveCode'");
    view = finder.findRequiredView(source, R.id.tv_sweep_order_num, "field 'tvSweepOrderNum'");
    target.tvSweepOrderNum = finder.castView(view, R.id.tv_sweep_order_num, "field 'tvSweepOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_sweep_product_total_count, "field 'tvSweepProductTotalCount'");
    target.tvSweepProductTotalCount = finder.castView(view, R.id.tv_sweep_product_total_count, "field 'tvSweepProductTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_sweep_received_amount, "field 'tvSweepReceivedAmount'");
    target.tvSweepReceivedAmount = finder.castView(view, R.id.tv_sweep_received_amount, "field 'tvSweepReceivedAmount'");
    view = finder.findRequiredView(source, R.id.tv_sweep_coupon_pay, "field 'tvSweepCouponPay'");
    target.tvSweepCouponPay = finder.castView(view, R.id.tv_sweep_coupon_pay, "field 'tvSweepCouponPay'");
    view = finder.findRequiredView(source, R.id.tv_sweep_points_pay, "field 'tvSweepPointsPay'");
    target.tvSweepPointsPay = finder.castView(view, R.id.tv_sweep_points_pay, "field 'tvSweepPointsPay'");
    view = finder.findRequiredView(source, R.id.tv_sweep_freight, "field 'tvSweepFreight'");
    target.tvSweepFreight = finder.castView(view, R.id.tv_sweep_freight, "field 'tvSweepFreight'");
    view = finder.findRequiredView(source, R.id.tv_sweep_countdown, "field 'tvSweepCountDown'");
    target.tvSweepCountDown = finder.castView(view, R.id.tv_sweep_countdown, "field 'tvSweepCountDown'");
    view = finder.findRequiredView(source, R.id.sdv_sweep_code, "field 'sdvSweepCode'");
    target.sdvSweepCode = finder.castView(view, R.id.sdv_sweep_code, "field 'sdvSweepCode'");
  }

  /**
   * Clears every reference set in bind so the activity stops holding the views; any of these
   * fields read after this point is null.
   */
  @Override public void unbind(T target) {
    target.tvSweepPaymentAmount = null;
    target.btnSweepRetrieveCode = null;
    target.rlSweepRetrieveCode = null;
    target.tvSweepOrderNum = null;
    target.tvSweepProductTotalCount = null;
    target.tvSweepReceivedAmount = null;
    target.tvSweepCouponPay = null;
    target.tvSweepPointsPay = null;
    target.tvSweepFreight = null;
    target.tvSweepCountDown = null;
    target.sdvSweepCode = null;
  }
}
