/*
 * Fills an AddPlanDialog.ViewHolder with the selection mark and the label of one list row. Each id
 * must exist in the row layout, since findRequiredView fails otherwise; unbind clears both fields
 * so the holder drops its view references.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class AddPlanDialog$ViewHolder$$ViewBinder<T extends AddPlanDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'");
    target.tvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'tvFilterName'");
  }

  @Override public void unbind(T target) {
    target.ivSelected = null;
    target.tvFilterName = null;
  }
}
