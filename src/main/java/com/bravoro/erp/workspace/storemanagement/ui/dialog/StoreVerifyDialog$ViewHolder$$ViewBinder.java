/*
 * Binds the five views of one verify-list row onto a StoreVerifyDialog.ViewHolder by resource id,
 * and clears them again on unbind.
 */
package com.bravoro.erp.workspace.storemanagement.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class StoreVerifyDialog$ViewHolder$$ViewBinder<T extends StoreVerifyDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source as required, so a layout without that id fails at once with a
   * message naming the field; the found view is then cast to the field's declared type, so a view
   * of the wrong kind also fails here rather than later in the adapter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.tv_customer_id, "field 'tvCustomerId'");
    target.tvCustomerId = finder.castView(view, R.id.tv_customer_id, "field 'tvCustomerId'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    view = finder.findRequiredView(source, R.id.ll_verify, "field 'llVerify'");
    target.llVerify = finder.castView(view, R.id.ll_verify, "field 'llVerify'");
  }

  /**
   * Setting every field to null lets the row holder drop its references to the row's views once it
   * is unbound.
   */
  @Override public void unbind(T target) {
    target.ivSelected = null;
    target.tvCustomerId = null;
    target.tvCustomerName = null;
    target.tvManagerName = null;
    target.llVerify = null;
  }
}
