/*
 * Wires the purchase-order info screen's views and three click handlers onto a PoInfoFragment
 * through ButterKnife. bind runs once per inflated view: each required view is looked up by id,
 * cast to its field's type and stored on the fragment, and the three operator buttons also get
 * click listeners that call back into the fragment. unbind clears the same sixteen fields
 * afterwards, so bind must come first and the fragment must not touch these fields once unbind has
 * run.
 */
package com.bravoro.erp.workspace.purchasing.order.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * ButterKnife finds this class by the "$$ViewBinder" suffix on the fragment's name, and the T
 * bound lets it set the fragment's public fields and call its click methods directly.
 */
public class PoInfoFragment$$ViewBinder<T extends com.bravoro.erp.workspace.purchasing.order.ui.PoInfoFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted description when the layout lacks the id, and castView
   * uses the same text if the view is of the wrong type. A layout change that drops or retypes any
   * of these ids therefore fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_po_id, "field 'tv_PoID'");
    target.tv_PoID = finder.castView(view, R.id.tv_po_id, "field 'tv_PoID'");
    view = finder.findRequiredView(source, R.id.tv_vendor_name, "field 'tv_VendorName'");
    target.tv_VendorName = finder.castView(view, R.id.tv_vendor_name, "field 'tv_VendorName'");
    view = finder.findRequiredView(source, R.id.tv_select_vendor, "field 'tv_SelectVendor'");
    target.tv_SelectVendor = finder.castView(view, R.id.tv_select_vendor, "field 'tv_SelectVendor'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tv_Stock'");
    target.tv_Stock = finder.castView(view, R.id.tv_stock, "field 'tv_Stock'");
    view = finder.findRequiredView(source, R.id.iv_select_stock, "field 'iv_SelectStock'");
    target.iv_SelectStock = finder.castView(view, R.id.iv_select_stock, "field 'iv_SelectStock'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_Amount'");
    target.tv_Amount = finder.castView(view, R.id.tv_amount, "field 'tv_Amount'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tv_Quantity'");
    target.tv_Quantity = finder.castView(view, R.id.tv_quantity, "field 'tv_Quantity'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_User'");
    target.tv_User = finder.castView(view, R.id.tv_user, "field 'tv_User'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_Department'");
    target.tv_Department = finder.castView(view, R.id.tv_department, "field 'tv_Department'");
    view = finder.findRequiredView(source, R.id.et_inner_comments, "field 'et_InnerComments'");
    target.et_InnerComments = finder.castView(view, R.id.et_inner_comments, "field 'et_InnerComments'");
    view = finder.findRequiredView(source, R.id.et_outer_comments, "field 'et_OuterComments'");
    target.et_OuterComments = finder.castView(view, R.id.et_outer_comments, "field 'et_OuterComments'");
    view = finder.findRequiredView(source, R.id.fl_operator, "field 'fl_Operator'");
    target.fl_Operator = finder.castView(view, R.id.fl_operator, "field 'fl_Operator'");
    view = finder.findRequiredView(source, R.id.ll_operator_two, "field 'll_OperatorTwo'");
    target.ll_OperatorTwo = finder.castView(view, R.id.ll_operator_two, "field 'll_OperatorTwo'");
    // The single local view is reused for every lookup, so each listener is attached right after
    // its own lookup and before the next one overwrites view. The description names both the field
    // and the method so a missing id reports both.
    view = finder.findRequiredView(source, R.id.tv_operator_left, "field 'tv_OperatorLeft' and method 'onLeftOperatorClick'");
    target.tv_OperatorLeft = finder.castView(view, R.id.tv_operator_left, "field 'tv_OperatorLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before its
        // reset runs, so a quick double tap sends only one commit, audit or cancel request.
        @Override public void doClick(
          View p0
        ) {
          target.onLeftOperatorClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_operator_right, "field 'tv_OperatorRight' and method 'onRightOperatorClick'");
    target.tv_OperatorRight = finder.castView(view, R.id.tv_operator_right, "field 'tv_OperatorRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRightOperatorClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_operator_full, "field 'tv_OperatorFull' and method 'onFullOperatorClick'");
    target.tv_OperatorFull = finder.castView(view, R.id.tv_operator_full, "field 'tv_OperatorFull'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFullOperatorClick();
        }
      });
  }

  /**
   * Only the field references are nulled. The click listeners stay on the views, and they still
   * hold the fragment through the captured target.
   */
  @Override public void unbind(T target) {
    target.tv_PoID = null;
    target.tv_VendorName = null;
    target.tv_SelectVendor = null;
    target.tv_Stock = null;
    target.iv_SelectStock = null;
    target.tv_Amount = null;
    target.tv_Quantity = null;
    target.tv_User = null;
    target.tv_Department = null;
    target.et_InnerComments = null;
    target.et_OuterComments = null;
    target.fl_Operator = null;
    target.ll_OperatorTwo = null;
    target.tv_OperatorLeft = null;
    target.tv_OperatorRight = null;
    target.tv_OperatorFull = null;
  }
}
