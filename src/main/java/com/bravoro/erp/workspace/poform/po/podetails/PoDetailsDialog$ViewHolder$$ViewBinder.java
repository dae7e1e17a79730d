/*
 * Binds ViewHolder's tvSelectDate to the tv_select_date view of one date row, and sets it back to
 * null on unbind.
 */
package com.bravoro.erp.workspace.poform.po.podetails;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PoDetailsDialog$ViewHolder$$ViewBinder<T extends PoDetailsDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the inflated row layout has no tv_select_date view.
    view = (View) finder.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate'");
    target.tvSelectDate = (TextView) finder.castView(view, R.id.tv_select_date, "field 'tvSelectDate'");
  }

  @Override public void unbind(T target) {
    target.tvSelectDate = null;
  }
}
