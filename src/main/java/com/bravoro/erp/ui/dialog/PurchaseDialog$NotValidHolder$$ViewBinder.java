/*
 * Binds the time, name and two button fields of a PurchaseDialog.NotValidHolder to views found by
 * id in source, and unbind clears them again. bind works field by field in declaration order. It
 * stops at the first missing or mistyped view with an exception naming that field.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PurchaseDialog$NotValidHolder$$ViewBinder<T extends PurchaseDialog.NotValidHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.bt_left, "field 'btLeft'");
    target.btLeft = finder.castView(view, R.id.bt_left, "field 'btLeft'");
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
    target.btRight = finder.castView(view, R.id.bt_right, "field 'btRight'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvName = null;
    target.btLeft = null;
    target.btRight = null;
  }
}
