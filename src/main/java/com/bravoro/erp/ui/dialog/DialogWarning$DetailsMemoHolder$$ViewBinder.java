/*
 * Fills DialogWarning.DetailsMemoHolder with the memo edit box and its cancel and confirm buttons
 * from the view passed as source, and clears them again in unbind.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$DetailsMemoHolder$$ViewBinder<T extends DialogWarning.DetailsMemoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup needs the id to exist in source and the view to match the field type; otherwise
   * binding fails with a message naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_dialog_memo, "field 'etDialogMemo'");
    target.etDialogMemo = finder.castView(view, R.id.et_dialog_memo, "field 'etDialogMemo'");
    view = finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    target.btDialogCancel = finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    view = finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    target.btDialogConfirm = finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.etDialogMemo = null;
    target.btDialogCancel = null;
    target.btDialogConfirm = null;
  }
}
