/*
 * Wires AutoPickingActivity's views to its fields and clicks. bind looks up sixteen views by id in
 * the given source, casts each to the field's type and stores it on the target. It also attaches a
 * debouncing click listener to six of them, and each listener forwards to the target's single
 * onClick. unbind clears the same sixteen fields, so bind must run first and the activity must not
 * read its view fields after unbind.
 */
package com.bravoro.erp.workspace.warehouse.picking.autopicking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * T is bounded by AutoPickingActivity so bind and unbind can write its package-private view fields
 * directly; the binder has no fields of its own, so one instance can serve any number of targets.
 */
public class AutoPickingActivity$$ViewBinder<T extends AutoPickingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted description when the id is absent
    // from the layout, so a missing view is caught when binding rather than showing up later as a
    // null field.
    view = finder.findRequiredView(source, R.id.ll_picking_layout, "field 'llPickingLayout'");
    target.llPickingLayout = finder.castView(view, R.id.ll_picking_layout, "field 'llPickingLayout'");
    view = finder.findRequiredView(source, R.id.ll_picking_error, "field 'llPickingError'");
    target.llPickingError = finder.castView(view, R.id.ll_picking_error, "field 'llPickingError'");
    // The same found view both fills the field and receives the listener; the description also
    // names onClick because a missing view would break the click binding too.
    view = finder.findRequiredView(source, R.id.tv_error_details, "field 'tvErrorDetails' and method 'onClick'");
    target.tvErrorDetails = finder.castView(view, R.id.tv_error_details, "field 'tvErrorDetails'");
    // DebouncingOnClickListener drops clicks that follow another one too closely and calls doClick
    // for the rest, so a double tap reaches onClick only once; the activity tells the six buttons
    // apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_error_refresh, "field 'tvErrorRefresh' and method 'onClick'");
    target.tvErrorRefresh = finder.castView(view, R.id.tv_error_refresh, "field 'tvErrorRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_picking_start, "field 'llPickingStart'");
    target.llPickingStart = finder.castView(view, R.id.ll_picking_start, "field 'llPickingStart'");
    view = finder.findRequiredView(source, R.id.tv_picking_code, "field 'tvPickingCode'");
    target.tvPickingCode = finder.castView(view, R.id.tv_picking_code, "field 'tvPickingCode'");
    view = finder.findRequiredView(source, R.id.tv_picking_name, "field 'tvPickingName'");
    target.tvPickingName = finder.castView(view, R.id.tv_picking_name, "field 'tvPickingName'");
    view = finder.findRequiredView(source, R.id.tv_picking_number, "field 'tvPickingNumber'");
    target.tvPickingNumber = finder.castView(view, R.id.tv_picking_number, "field 'tvPickingNumber'");
    view = finder.findRequiredView(source, R.id.tv_picking_location, "field 'tvPickingLocation'");
    target.tvPickingLocation = finder.castView(view, R.id.tv_picking_location, "field 'tvPickingLocation'");
    view = finder.findRequiredView(source, R.id.tv_picking_status, "field 'tvPickingStatus'");
    target.tvPickingStatus = finder.castView(view, R.id.tv_picking_status, "field 'tvPickingStatus'");
    view = finder.findRequiredView(source, R.id.ll_picking_control, "field 'llPickingControl'");
    target.llPickingControl = finder.castView(view, R.id.ll_picking_control, "field 'llPickingControl'");
    // The click wiring does not depend on whether the button is enabled; the activity enables and
    // disables these buttons itself, and a disabled view delivers no clicks.
    view = finder.findRequiredView(source, R.id.tv_picking_previous, "field 'tvPickingPrevious' and method 'onClick'");
    target.tvPickingPrevious = finder.castView(view, R.id.tv_picking_previous, "field 'tvPickingPrevious'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_picking_done, "field 'tvPickingDone' and method 'onClick'");
    target.tvPickingDone = finder.castView(view, R.id.tv_picking_done, "field 'tvPickingDone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_history_control, "field 'llHistoryControl'");
    target.llHistoryControl = finder.castView(view, R.id.ll_history_control, "field 'llHistoryControl'");
    view = finder.findRequiredView(source, R.id.tv_history_previous, "field 'tvHistoryPrevious' and method 'onClick'");
    target.tvHistoryPrevious = finder.castView(view, R.id.tv_history_previous, "field 'tvHistoryPrevious'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_history_next, "field 'tvHistoryNext' and method 'onClick'");
    target.tvHistoryNext = finder.castView(view, R.id.tv_history_next, "field 'tvHistoryNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the sixteen fields are cleared; the click listeners set in bind stay attached to the
    // views.
    target.llPickingLayout = null;
    target.llPickingError = null;
    target.tvErrorDetails = null;
    target.tvErrorRefresh = null;
    target.llPickingStart = null;
    target.tvPickingCode = null;
    target.tvPickingName = null;
    target.tvPickingNumber = null;
    target.tvPickingLocation = null;
    target.tvPickingStatus = null;
    target.llPickingControl = null;
    target.tvPickingPrevious = null;
    target.tvPickingDone = null;
    target.llHistoryControl = null;
    target.tvHistoryPrevious = null;
    target.tvHistoryNext = null;
  }
}
