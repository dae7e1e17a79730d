/*
 * Fills the four view fields of a PurchaseDialog.CommitViewHolder from a view tree, and clears
 * them again. bind looks up each id in source through the finder and fails with an exception
 * naming the field when a view is missing or of the wrong type. unbind nulls the fields so the
 * holder stops referencing the views.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PurchaseDialog$CommitViewHolder$$ViewBinder<T extends PurchaseDialog.CommitViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_purchase_dialog_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_purchase_dialog_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_purchase_dialog_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_purchase_dialog_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.bt_purchase_dialog_left, "field 'btnLeft'");
    target.btnLeft = finder.castView(view, R.id.bt_purchase_dialog_left, "field 'btnLeft'");
    view = finder.findRequiredView(source, R.id.bt_purchase_dialog_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.bt_purchase_dialog_right, "field 'btnRight'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDesc = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
