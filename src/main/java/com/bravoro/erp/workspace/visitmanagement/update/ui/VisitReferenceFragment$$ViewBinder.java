/*
 * Binds the six view fields of VisitReferenceFragment to views found by resource id in the given
 * source, and clears them again. bind fills the fields that showRefDetail writes into. unbind
 * drops the references after teardown. Each bind and cast pair must keep the id and the field type
 * matching the field declared in the fragment.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class VisitReferenceFragment$$ViewBinder<T extends VisitReferenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view by id, then castView casts it to the field's declared
    // type. The quoted label names the field in the error ButterKnife reports when that id is
    // absent from the source.
    view = finder.findRequiredView(source, R.id.drawee_photo, "field 'draweePhoto'");
    target.draweePhoto = finder.castView(view, R.id.drawee_photo, "field 'draweePhoto'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_desc, "field 'tvStoreDesc'");
    target.tvStoreDesc = finder.castView(view, R.id.tv_store_desc, "field 'tvStoreDesc'");
    view = finder.findRequiredView(source, R.id.ll_ref_data, "field 'llRefData'");
    target.llRefData = finder.castView(view, R.id.ll_ref_data, "field 'llRefData'");
    view = finder.findRequiredView(source, R.id.ll_ref_summary, "field 'llRefSummary'");
    target.llRefSummary = finder.castView(view, R.id.ll_ref_summary, "field 'llRefSummary'");
    view = finder.findRequiredView(source, R.id.ll_ref_summary_all, "field 'llRefSummaryAll'");
    target.llRefSummaryAll = finder.castView(view, R.id.ll_ref_summary_all, "field 'llRefSummaryAll'");
  }

  /**
   * Sets every field assigned in bind back to null, so any field added to bind must be cleared
   * here as well.
   */
  @Override public void unbind(T target) {
    target.draweePhoto = null;
    target.tvStoreName = null;
    target.tvStoreDesc = null;
    target.llRefData = null;
    target.llRefSummary = null;
    target.llRefSummaryAll = null;
  }
}
