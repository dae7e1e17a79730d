/*
 * Binds an image view and two buttons into DialogWarning.ViewHolder2 from the view passed as
 * source, and clears them in unbind.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DialogWarning$ViewHolder2$$ViewBinder<T extends DialogWarning.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  /**
   * iv_dialog_delete must resolve to an ImageView and both bt_ ids to Button, matching the
   * declared field types. Otherwise the bind fails with a message naming the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_dialog_delete, "field 'ivDialogDelete'");
    target.ivDialogDelete = finder.castView(view, R.id.iv_dialog_delete, "field 'ivDialogDelete'");
    view = finder.findRequiredView(source, R.id.bt_dialog_to_random, "field 'btDialogToRandom'");
    target.btDialogToRandom = finder.castView(view, R.id.bt_dialog_to_random, "field 'btDialogToRandom'");
    view = finder.findRequiredView(source, R.id.bt_to_cart, "field 'btToCart'");
    target.btToCart = finder.castView(view, R.id.bt_to_cart, "field 'btToCart'");
  }

  @Override
  public void unbind(T target) {
    target.ivDialogDelete = null;
    target.btDialogToRandom = null;
    target.btToCart = null;
  }
}
