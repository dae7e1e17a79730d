/*
 * Wires the fragment's views to its fields: bind looks up each required id in the source through
 * the Finder, casts it to the field's type and stores it on the target, and unbind nulls the same
 * six fields. The two plan buttons also get click listeners that forward to the target's onClick,
 * so bind must run before the fields or clicks are used, and unbind afterwards releases the view
 * references.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RecommendVisitFragment$$ViewBinder<T extends RecommendVisitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_visit, "field 'rvVisit'");
    target.rvVisit = (RecyclerView) finder.castView(view, R.id.recommend_visit, "field 'rvVisit'");
    view = finder.findRequiredView(source, R.id.recommend_ptr_frame, "field 'visitPtrFrame'");
    target.visitPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.recommend_ptr_frame, "field 'visitPtrFrame'");
    // Both plan buttons share one onClick on the target, which tells them apart by view id; the
    // debouncing listener keeps a burst of taps from firing it twice.
    view = finder.findRequiredView(source, R.id.plan_left, "field 'planLeft' and method 'onClick'");
    target.planLeft = (TextView) finder.castView(view, R.id.plan_left, "field 'planLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plan_right, "field 'planRight' and method 'onClick'");
    target.planRight = (TextView) finder.castView(view, R.id.plan_right, "field 'planRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = (LinearLayout) finder.castView(view, R.id.ll_message, "field 'llMessage'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views themselves.
    target.rvVisit = null;
    target.visitPtrFrame = null;
    target.planLeft = null;
    target.planRight = null;
    target.tvMessage = null;
    target.llMessage = null;
  }
}
