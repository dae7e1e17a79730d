/*
 * Connects a coupon row's view holder to its layout. bind looks up each of eleven views by
 * resource id in the given source, casts it to the field's type and stores it in the matching
 * holder field. unbind clears those same fields. bind must run before the holder's fields are
 * read, and after unbind they are all null again.
 */
package com.bravoro.erp.workspace.driver.statistical.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides where views are searched, so source can be the item view that the holder's
   * constructor passes in. The quoted text only names the field in the message of the failure
   * raised when a required id is not found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: it finds the required view, then casts it to the declared
    // field type, so a layout whose view has a different class fails at the cast.
    view = finder.findRequiredView(source, R.id.tv_coupon_number, "field 'tvCouponNumber'");
    target.tvCouponNumber = finder.castView(view, R.id.tv_coupon_number, "field 'tvCouponNumber'");
    view = finder.findRequiredView(source, R.id.tv_coupon_deadline, "field 'tvCouponDeadline'");
    target.tvCouponDeadline = finder.castView(view, R.id.tv_coupon_deadline, "field 'tvCouponDeadline'");
    view = finder.findRequiredView(source, R.id.ll_coupon_top, "field 'llCouponTop'");
    target.llCouponTop = finder.castView(view, R.id.ll_coupon_top, "field 'llCouponTop'");
    view = finder.findRequiredView(source, R.id.tv_coupont_reach, "field 'tvCoupontReach'");
    target.tvCoupontReach = finder.castView(view, R.id.tv_coupont_reach, "field 'tvCoupontReach'");
    view = finder.findRequiredView(source, R.id.tv_coupon_gift, "field 'tvCouponGift'");
    target.tvCouponGift = finder.castView(view, R.id.tv_coupon_gift, "field 'tvCouponGift'");
    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponTitle = finder.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    view = finder.findRequiredView(source, R.id.ll_coupon_middle, "field 'llCouponMiddle'");
    target.llCouponMiddle = finder.castView(view, R.id.ll_coupon_middle, "field 'llCouponMiddle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_kind, "field 'tvCouponKind'");
    target.tvCouponKind = finder.castView(view, R.id.tv_coupon_kind, "field 'tvCouponKind'");
    view = finder.findRequiredView(source, R.id.tv_coupon_used, "field 'tvCouponUsed'");
    target.tvCouponUsed = finder.castView(view, R.id.tv_coupon_used, "field 'tvCouponUsed'");
    view = finder.findRequiredView(source, R.id.ll_coupon_bottom, "field 'llCouponBottom'");
    target.llCouponBottom = finder.castView(view, R.id.ll_coupon_bottom, "field 'llCouponBottom'");
    view = finder.findRequiredView(source, R.id.tv_coupon_tips, "field 'tvCouponTips'");
    target.tvCouponTips = finder.castView(view, R.id.tv_coupon_tips, "field 'tvCouponTips'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views; the holder must be bound
   * again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.tvCouponNumber = null;
    target.tvCouponDeadline = null;
    target.llCouponTop = null;
    target.tvCoupontReach = null;
    target.tvCouponGift = null;
    target.tvCouponTitle = null;
    target.llCouponMiddle = null;
    target.tvCouponKind = null;
    target.tvCouponUsed = null;
    target.llCouponBottom = null;
    target.tvCouponTips = null;
  }
}
