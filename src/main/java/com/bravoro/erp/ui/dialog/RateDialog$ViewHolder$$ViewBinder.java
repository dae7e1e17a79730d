/*
 * Binds the selection mark and value text of one RateDialog list row to the ids in that row's
 * view, and unbind nulls both fields. If a row lacks either id, findRequiredView throws and names
 * the missing field.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class RateDialog$ViewHolder$$ViewBinder<T extends RateDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'");
    target.tvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'tvFilterName'");
  }

  @Override
  public void unbind(T target) {
    target.ivSelected = null;
    target.tvFilterName = null;
  }
}
