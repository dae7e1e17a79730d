/*
 * Binds the pay result layout's image, description and confirm button into
 * DialogWarning.PayResultViewHolder, which showPayResult fills right after construction; unbind
 * clears them.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$PayResultViewHolder$$ViewBinder<T extends DialogWarning.PayResultViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source and match its field type. iv_pay_result must be an ImageView
   * because its field is declared that way, or the bind fails with a message naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pay_result, "field 'ivPayResult'");
    target.ivPayResult = finder.castView(view, R.id.iv_pay_result, "field 'ivPayResult'");
    view = finder.findRequiredView(source, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
    target.tvDialogDesc = finder.castView(view, R.id.tv_dialog_desc, "field 'tvDialogDesc'");
    view = finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    target.btDialogConfirm = finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.ivPayResult = null;
    target.tvDialogDesc = null;
    target.btDialogConfirm = null;
  }
}
