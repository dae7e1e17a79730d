/*
 * Binds the six views of the two-button warning layout into DialogWarning.ViewHolder, which
 * showRequestFailDialog, saveDialog and showTelDialog share.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$ViewHolder$$ViewBinder<T extends DialogWarning.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every one of the six ids must exist in source, including tv_dialog_title_no_drawable and
   * tv_dialog_desc2. Any layout used with this holder therefore has to contain both, even when a
   * dialog hides or ignores them. A missing id or a type mismatch fails with a message naming the
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
    target.tvDialogDesc = finder.castView(view, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
    view = finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    target.btDialogCancel = finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    view = finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    target.btDialogConfirm = finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    view = finder.findRequiredView(source, R.id.tv_dialog_title_no_drawable, "field 'tvDialogNoDraw'");
    target.tvDialogNoDraw = finder.castView(view, R.id.tv_dialog_title_no_drawable, "field 'tvDialogNoDraw'");
    view = finder.findRequiredView(source, R.id.tv_dialog_desc2, "field 'tvDialogDesc2'");
    target.tvDialogDesc2 = finder.castView(view, R.id.tv_dialog_desc2, "field 'tvDialogDesc2'");
  }

  /**
   * Clears the six references set by bind.
   */
  @Override
  public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvDialogDesc = null;
    target.btDialogCancel = null;
    target.btDialogConfirm = null;
    target.tvDialogNoDraw = null;
    target.tvDialogDesc2 = null;
  }
}
