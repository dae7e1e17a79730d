/*
 * Wires the delete dialog's two buttons and title into an AddPlanDialog.DeleteHolder. bind looks
 * up each id with findRequiredView, which fails rather than leaving a field null, then casts the
 * view to the field's type. unbind nulls the same three fields so the holder stops referencing the
 * views.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class AddPlanDialog$DeleteHolder$$ViewBinder<T extends AddPlanDialog.DeleteHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_left, "field 'dialogLeft'");
    target.dialogLeft = finder.castView(view, R.id.dialog_left, "field 'dialogLeft'");
    view = finder.findRequiredView(source, R.id.dialog_right, "field 'dialogRight'");
    target.dialogRight = finder.castView(view, R.id.dialog_right, "field 'dialogRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.dialogLeft = null;
    target.dialogRight = null;
    target.tvTitle = null;
  }
}
