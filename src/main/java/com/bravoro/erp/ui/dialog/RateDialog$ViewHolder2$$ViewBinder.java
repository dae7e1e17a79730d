/*
 * Fills RateDialog.ViewHolder2 with the confirm text, the list's RecyclerView and the header text,
 * each found by id in the popup's root view. Each lookup fails with an exception naming the field
 * if the id is absent, and castView checks the view's type. unbind clears all three fields.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class RateDialog$ViewHolder2$$ViewBinder<T extends RateDialog.ViewHolder2> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.rcv_filter, "field 'rcvFilter'");
    target.rcvFilter = finder.castView(view, R.id.rcv_filter, "field 'rcvFilter'");
    view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'");
    target.tvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'tvFilterName'");
  }

  @Override
  public void unbind(T target) {
    target.tvConfirm = null;
    target.rcvFilter = null;
    target.tvFilterName = null;
  }
}
