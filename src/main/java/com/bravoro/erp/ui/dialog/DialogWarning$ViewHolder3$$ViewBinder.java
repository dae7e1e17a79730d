/*
 * Binds a title, a message and a confirm button, found by check_order_ ids, into
 * DialogWarning.ViewHolder3, and nulls them in unbind.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$ViewHolder3$$ViewBinder<T extends DialogWarning.ViewHolder3> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required in source. check_order_confirm must be a Button and the other two must be
   * TextView, as the field types demand, or binding fails with a message naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_order_title, "field 'checkOrderTitle'");
    target.checkOrderTitle = finder.castView(view, R.id.check_order_title, "field 'checkOrderTitle'");
    view = finder.findRequiredView(source, R.id.check_order_msg, "field 'checkOrderMsg'");
    target.checkOrderMsg = finder.castView(view, R.id.check_order_msg, "field 'checkOrderMsg'");
    view = finder.findRequiredView(source, R.id.check_order_confirm, "field 'checkOrderConfirm'");
    target.checkOrderConfirm = finder.castView(view, R.id.check_order_confirm, "field 'checkOrderConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.checkOrderTitle = null;
    target.checkOrderMsg = null;
    target.checkOrderConfirm = null;
  }
}
