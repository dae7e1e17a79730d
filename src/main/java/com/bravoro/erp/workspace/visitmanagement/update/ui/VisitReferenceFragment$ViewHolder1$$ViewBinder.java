/*
 * Binds the date, name and content text views of a VisitReferenceFragment.ViewHolder1 from an
 * inflated summary row, and clears them on unbind.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class VisitReferenceFragment$ViewHolder1$$ViewBinder<T extends VisitReferenceFragment.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the three ids is required in the summary row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
