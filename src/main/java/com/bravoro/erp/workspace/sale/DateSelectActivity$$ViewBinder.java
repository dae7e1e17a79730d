/*
 * Connects DateSelectActivity to its layout. bind finds the view with id datepicker and casts it
 * into the activity's datepicker field, and unbind clears that field again.
 */
package com.bravoro.erp.workspace.sale;

import android.view.View;

import butterknife.ButterKnife;

import cn.aigestudio.datepicker.views.DatePicker;

import com.bravoro.erp.R;

// Generated code from Butter Knife. Do not modify!
public class DateSelectActivity$$ViewBinder<T extends DateSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Because this is the required lookup, a layout without this id fails here instead of leaving
    // the field null.
    view = (View) finder.findRequiredView(source, R.id.datepicker, "field 'datepicker'");
    target.datepicker = (DatePicker) finder.castView(view, R.id.datepicker, "field 'datepicker'");
  }

  @Override public void unbind(T target) {
    target.datepicker = null;
  }
}
