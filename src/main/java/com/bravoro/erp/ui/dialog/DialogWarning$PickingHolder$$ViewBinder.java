/*
 * Binds the title, description, cancel and confirm views of the auto picking warning layout into
 * DialogWarning.PickingHolder. showPickingWarningDialog sets all four fields right after the
 * holder is built.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$PickingHolder$$ViewBinder<T extends DialogWarning.PickingHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type fails the bind with a message naming the field,
   * before showPickingWarningDialog can touch it.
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
  }

  /**
   * Drops the four view references.
   */
  @Override
  public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvDialogDesc = null;
    target.btDialogCancel = null;
    target.btDialogConfirm = null;
  }
}
