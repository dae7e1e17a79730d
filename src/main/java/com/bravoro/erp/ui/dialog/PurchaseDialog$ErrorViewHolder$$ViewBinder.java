/*
 * Connects the title, message, code and button fields of a PurchaseDialog.ErrorViewHolder to views
 * found by id in source. Each lookup goes through findRequiredView, so a missing id stops binding
 * with an exception naming the field. castView then converts the view to the field's type.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PurchaseDialog$ErrorViewHolder$$ViewBinder<T extends PurchaseDialog.ErrorViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_purchase_error_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_purchase_error_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_purchase_error_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_purchase_error_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_purchase_error_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_purchase_error_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.btn_purchase_error, "field 'btnError'");
    target.btnError = finder.castView(view, R.id.btn_purchase_error, "field 'btnError'");
  }

  /**
   * Drops every view reference set by bind, leaving the holder's fields null.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMsg = null;
    target.tvCode = null;
    target.btnError = null;
  }
}
