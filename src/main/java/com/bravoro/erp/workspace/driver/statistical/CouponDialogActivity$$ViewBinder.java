/*
 * Wires CouponDialogActivity's six view fields to their views. bind finds each view by id in
 * source, casts it to the field's type and stores it on the target, and unbind clears the same six
 * fields. The activity can use these fields only between the two calls.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class CouponDialogActivity$$ViewBinder<T extends com.bravoro.erp.workspace.driver.statistical.CouponDialogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, and the quoted field name appears in
   * the message. A layout lacking any of these six views therefore fails at bind time rather than
   * later.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused, so each castView must directly follow its own findRequiredView for the
    // right view to land in each field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_coupon_close, "field 'ivCouponClose'");
    target.ivCouponClose = finder.castView(view, R.id.iv_coupon_close, "field 'ivCouponClose'");
    view = finder.findRequiredView(source, R.id.tv_coupon_used, "field 'tvCouponUsed'");
    target.tvCouponUsed = finder.castView(view, R.id.tv_coupon_used, "field 'tvCouponUsed'");
    view = finder.findRequiredView(source, R.id.tv_coupon_unUsed, "field 'tvCouponUnUsed'");
    target.tvCouponUnUsed = finder.castView(view, R.id.tv_coupon_unUsed, "field 'tvCouponUnUsed'");
    view = finder.findRequiredView(source, R.id.tv_coupon_total, "field 'tvCouponTotal'");
    target.tvCouponTotal = finder.castView(view, R.id.tv_coupon_total, "field 'tvCouponTotal'");
    view = finder.findRequiredView(source, R.id.tv_coupon_back, "field 'tvCouponBack'");
    target.tvCouponBack = finder.castView(view, R.id.tv_coupon_back, "field 'tvCouponBack'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
  }

  /**
   * Sets each field back to null so the activity stops holding its views; reading one afterwards
   * gives null.
   */
  @Override public void unbind(T target) {
    target.ivCouponClose = null;
    target.tvCouponUsed = null;
    target.tvCouponUnUsed = null;
    target.tvCouponTotal = null;
    target.tvCouponBack = null;
    target.rvCoupon = null;
  }
}
