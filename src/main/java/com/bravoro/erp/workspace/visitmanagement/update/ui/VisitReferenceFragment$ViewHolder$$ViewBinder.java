/*
 * Binds the five row views of a VisitReferenceFragment.ViewHolder from an inflated reference-data
 * row, and clears them on unbind. The fragment only ever builds a ViewHolder through
 * ButterKnife.bind, so these ids must exist in that row layout.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class VisitReferenceFragment$ViewHolder$$ViewBinder<T extends VisitReferenceFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a row layout that lacks one of these ids fails here rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view = finder.findRequiredView(source, R.id.tv_seven, "field 'tvSeven'");
    target.tvSeven = finder.castView(view, R.id.tv_seven, "field 'tvSeven'");
    view = finder.findRequiredView(source, R.id.tv_thirty, "field 'tvThirty'");
    target.tvThirty = finder.castView(view, R.id.tv_thirty, "field 'tvThirty'");
    view = finder.findRequiredView(source, R.id.ll_view_ref_data, "field 'llViewRefData'");
    target.llViewRefData = finder.castView(view, R.id.ll_view_ref_data, "field 'llViewRefData'");
  }

  /**
   * Mirrors bind field for field.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvThree = null;
    target.tvSeven = null;
    target.tvThirty = null;
    target.llViewRefData = null;
  }
}
