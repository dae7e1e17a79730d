/*
 * Binds DialogWarning.MemoHolder to the sales memo layout: two product text views, the memo edit
 * box, and cancel and confirm buttons. showMemo relies on these fields being set as soon as the
 * holder is constructed.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$MemoHolder$$ViewBinder<T extends DialogWarning.MemoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id inside source and casts it to the field's type. The memo id must resolve to
   * an EditText because the field is declared as one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_product_sysno, "field 'tvDialogProductSysno'");
    target.tvDialogProductSysno = finder.castView(view, R.id.tv_dialog_product_sysno, "field 'tvDialogProductSysno'");
    view = finder.findRequiredView(source, R.id.tv_dialog_product_name, "field 'tvDialogProductName'");
    target.tvDialogProductName = finder.castView(view, R.id.tv_dialog_product_name, "field 'tvDialogProductName'");
    view = finder.findRequiredView(source, R.id.et_dialog_memo, "field 'etDialogMemo'");
    target.etDialogMemo = finder.castView(view, R.id.et_dialog_memo, "field 'etDialogMemo'");
    view = finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    target.btDialogCancel = finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    view = finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    target.btDialogConfirm = finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
  }

  /**
   * Releases all five view references.
   */
  @Override
  public void unbind(T target) {
    target.tvDialogProductSysno = null;
    target.tvDialogProductName = null;
    target.etDialogMemo = null;
    target.btDialogCancel = null;
    target.btDialogConfirm = null;
  }
}
