/*
 * Binds the add-plan dialog's two buttons, list and title into an AddPlanDialog.ViewHolder2, and
 * fails through findRequiredView if any id is missing from the layout; unbind nulls all four
 * fields.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class AddPlanDialog$ViewHolder2$$ViewBinder<T extends AddPlanDialog.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_left, "field 'dialogLeft'");
    target.dialogLeft = finder.castView(view, R.id.dialog_left, "field 'dialogLeft'");
    view = finder.findRequiredView(source, R.id.dialog_right, "field 'dialogRight'");
    target.dialogRight = finder.castView(view, R.id.dialog_right, "field 'dialogRight'");
    // rcvVisit is cast to RecyclerView here, so the view with this id in the layout must be one;
    // showDialog sets its layout manager and adapter only after this binding has run.
    view = finder.findRequiredView(source, R.id.rcv_visit, "field 'rcvVisit'");
    target.rcvVisit = finder.castView(view, R.id.rcv_visit, "field 'rcvVisit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.dialogLeft = null;
    target.dialogRight = null;
    target.rcvVisit = null;
    target.tvTitle = null;
  }
}
