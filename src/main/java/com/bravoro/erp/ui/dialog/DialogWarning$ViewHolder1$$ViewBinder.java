/*
 * Binds a description text view and a confirm button, found by the tv_dialog_one_ and
 * bt_dialog_one_ ids, into DialogWarning.ViewHolder1.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$ViewHolder1$$ViewBinder<T extends DialogWarning.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required; if either is missing or of the wrong type, the bind fails with a
   * message naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_one_desc, "field 'tvDialogOneDesc'");
    target.tvDialogOneDesc = finder.castView(view, R.id.tv_dialog_one_desc, "field 'tvDialogOneDesc'");
    view = finder.findRequiredView(source, R.id.bt_dialog_one_confirm, "field 'btDialogOneConfirm'");
    target.btDialogOneConfirm = finder.castView(view, R.id.bt_dialog_one_confirm, "field 'btDialogOneConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.tvDialogOneDesc = null;
    target.btDialogOneConfirm = null;
  }
}
