/*
 * Binds the description text and confirm button of the one-button picking layout into
 * DialogWarning.PickingOneHolder, which both showPickingOneButtonWarnDialog and showVersionButton
 * use.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$PickingOneHolder$$ViewBinder<T extends DialogWarning.PickingOneHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must be present in source with matching types.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
    target.tvDialogDesc = finder.castView(view, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
    view = finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    target.btDialogConfirm = finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
  }

  /**
   * Nulls both fields so the holder releases the layout's views.
   */
  @Override
  public void unbind(T target) {
    target.tvDialogDesc = null;
    target.btDialogConfirm = null;
  }
}
