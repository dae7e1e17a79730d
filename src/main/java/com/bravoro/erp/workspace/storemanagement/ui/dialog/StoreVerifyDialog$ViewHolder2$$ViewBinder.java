/*
 * Binds the title, the list and the two button views of the dialog layout onto
 * StoreVerifyDialog.ViewHolder2 by resource id, and clears them on unbind.
 */
package com.bravoro.erp.workspace.storemanagement.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class StoreVerifyDialog$ViewHolder2$$ViewBinder<T extends StoreVerifyDialog.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the dialog layout must contain all four ids or binding fails with
   * a message naming the missing field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_left, "field 'dialogLeft'");
    target.dialogLeft = finder.castView(view, R.id.dialog_left, "field 'dialogLeft'");
    view = finder.findRequiredView(source, R.id.dialog_right, "field 'dialogRight'");
    target.dialogRight = finder.castView(view, R.id.dialog_right, "field 'dialogRight'");
    view = finder.findRequiredView(source, R.id.rcv_verify, "field 'rcvVerify'");
    target.rcvVerify = finder.castView(view, R.id.rcv_verify, "field 'rcvVerify'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls all four references so the holder no longer keeps the dialog's views.
   */
  @Override public void unbind(T target) {
    target.dialogLeft = null;
    target.dialogRight = null;
    target.rcvVerify = null;
    target.tvTitle = null;
  }
}
