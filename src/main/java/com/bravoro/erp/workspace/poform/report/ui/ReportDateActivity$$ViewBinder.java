/*
 * Binds ReportDateActivity's datepicker field to the view with id datepicker, failing with a
 * message naming the field if the layout lacks it. On unbind it clears the field, so the activity
 * no longer references the view.
 */
package com.bravoro.erp.workspace.poform.report.ui;

import android.view.View;

import butterknife.ButterKnife;

import cn.aigestudio.datepicker.views.DatePicker;

import com.bravoro.erp.R;

public class ReportDateActivity$$ViewBinder<T extends ReportDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.datepicker, "field 'datepicker'");
    target.datepicker = finder.castView(view, R.id.datepicker, "field 'datepicker'");
  }

  @Override public void unbind(T target) {
    target.datepicker = null;
  }
}
