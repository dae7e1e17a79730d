/*
 * Binds CtmDetailActivity's views to its fields and wires its click handling. bind looks up each
 * view by resource id in the given source, casts it to the field's type and assigns it. The left
 * arrow, the date row and the right arrow also get a click listener that forwards to the
 * activity's onclick. unbind clears every field again, so it belongs after bind once the views are
 * no longer needed.
 */
package com.bravoro.erp.workspace.customer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class CtmDetailActivity$$ViewBinder<T extends CtmDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the given description if the layout lacks
    // this id, so a missing view stops binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.workspace_static_date_left_arrow, "field 'leftArrow' and method 'onclick'");
    target.leftArrow = finder.castView(view, R.id.workspace_static_date_left_arrow, "field 'leftArrow'");
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after a click, so a fast double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The same view variable is reused for each lookup; only the three clickable views need it
    // afterwards, for their listeners.
    view = finder.findRequiredView(source, R.id.workspace_static_date_last_day, "field 'lastDay'");
    target.lastDay = finder.castView(view, R.id.workspace_static_date_last_day, "field 'lastDay'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_last_day_time, "field 'lastTime'");
    target.lastTime = finder.castView(view, R.id.workspace_static_date_last_day_time, "field 'lastTime'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_current_time, "field 'currentTime'");
    target.currentTime = finder.castView(view, R.id.workspace_static_date_current_time, "field 'currentTime'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_current_time_ll, "field 'currentTimeLl' and method 'onclick'");
    target.currentTimeLl = finder.castView(view, R.id.workspace_static_date_current_time_ll, "field 'currentTimeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_right_arrow, "field 'rightArrow' and method 'onclick'");
    target.rightArrow = finder.castView(view, R.id.workspace_static_date_right_arrow, "field 'rightArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_next_day, "field 'nextDay'");
    target.nextDay = finder.castView(view, R.id.workspace_static_date_next_day, "field 'nextDay'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_next_day_time, "field 'nextTime'");
    target.nextTime = finder.castView(view, R.id.workspace_static_date_next_day_time, "field 'nextTime'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_detail_rcv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.workspace_ctm_detail_rcv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_detail_amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.workspace_ctm_detail_amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_detail_num, "field 'totalNum'");
    target.totalNum = finder.castView(view, R.id.workspace_ctm_detail_num, "field 'totalNum'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_detail_refresh, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.workspace_ctm_detail_refresh, "field 'xRefreshView'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views themselves.
    target.leftArrow = null;
    target.lastDay = null;
    target.lastTime = null;
    target.currentTime = null;
    target.currentTimeLl = null;
    target.rightArrow = null;
    target.nextDay = null;
    target.nextTime = null;
    target.recyclerView = null;
    target.totalAmount = null;
    target.totalNum = null;
    target.xRefreshView = null;
  }
}
