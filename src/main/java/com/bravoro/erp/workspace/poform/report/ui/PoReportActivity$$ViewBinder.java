/*
 * Connects PoReportActivity's view fields and click handlers to the inflated layout for
 * ButterKnife. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on target. For clickable ids it also installs a debouncing listener
 * that forwards to onClicks, onClick or onTimeClick, and those handlers tell the views apart by
 * id. unbind clears the same fields, so bind must run before any field is read and unbind only
 * once the views are no longer needed.
 */
package com.bravoro.erp.workspace.poform.report.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * The type bound T lets this binder serve PoReportActivity and its subclasses. Fields are written
 * directly, so each bound field must be visible from this package, which is why the activity
 * declares them without private.
 */
public class PoReportActivity$$ViewBinder<T extends PoReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value only matters until the cast and the
    // optional listener that follow it.
    View view;
    // findRequiredView throws an error containing the quoted description when the id is absent
    // from source, so every id listed here must exist in the layout. castView then casts to the
    // field type, here FrameLayout.
    view = finder.findRequiredView(source, R.id.fl_po_report_content, "field 'flPoReportContent'");
    target.flPoReportContent = finder.castView(view, R.id.fl_po_report_content, "field 'flPoReportContent'");
    view = finder.findRequiredView(source, R.id.tv_po_report_warehouse_name, "field 'tvPoReportWarehouseName' and method 'onClicks'");
    target.tvPoReportWarehouseName = finder.castView(view, R.id.tv_po_report_warehouse_name, "field 'tvPoReportWarehouseName'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The warehouse and vendor labels share onClicks, which switches on the view id, so the
        // clicked view itself has to be passed through.
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_report_product_kind, "field 'tvPoReportProductKind'");
    target.tvPoReportProductKind = finder.castView(view, R.id.tv_po_report_product_kind, "field 'tvPoReportProductKind'");
    view = finder.findRequiredView(source, R.id.tags_po_report_kind, "field 'tagsPoReportKind'");
    target.tagsPoReportKind = finder.castView(view, R.id.tags_po_report_kind, "field 'tagsPoReportKind'");
    view = finder.findRequiredView(source, R.id.ll_po_report_product_kind, "field 'llPoReportProductKind'");
    target.llPoReportProductKind = finder.castView(view, R.id.ll_po_report_product_kind, "field 'llPoReportProductKind'");
    view = finder.findRequiredView(source, R.id.tv_po_report_vendor_name, "field 'tvPoReportVendorName' and method 'onClicks'");
    target.tvPoReportVendorName = finder.castView(view, R.id.tv_po_report_vendor_name, "field 'tvPoReportVendorName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_report_vendor_title, "field 'tvPoReportVendorTitle'");
    target.tvPoReportVendorTitle = finder.castView(view, R.id.tv_po_report_vendor_title, "field 'tvPoReportVendorTitle'");
    view = finder.findRequiredView(source, R.id.rl_tv_po_report_vendor, "field 'rlPoReportVendor'");
    target.rlPoReportVendor = finder.castView(view, R.id.rl_tv_po_report_vendor, "field 'rlPoReportVendor'");
    view = finder.findRequiredView(source, R.id.et_po_report_id, "field 'etPoReportId'");
    target.etPoReportId = finder.castView(view, R.id.et_po_report_id, "field 'etPoReportId'");
    view = finder.findRequiredView(source, R.id.et_report_product_name, "field 'etReportProductName'");
    target.etReportProductName = finder.castView(view, R.id.et_report_product_name, "field 'etReportProductName'");
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
    target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
    // drawer_left and drawer_right share onClick; the activity switches on the id to choose
    // between clearing and searching.
    view = finder.findRequiredView(source, R.id.drawer_left, "field 'drawerLeft' and method 'onClick'");
    target.drawerLeft = finder.castView(view, R.id.drawer_left, "field 'drawerLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_right, "field 'drawerRight' and method 'onClick'");
    target.drawerRight = finder.castView(view, R.id.drawer_right, "field 'drawerRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    // The left arrow, the current-time row, the right arrow and the picker confirm label all
    // forward to onTimeClick, which picks the action by id.
    view = finder.findRequiredView(source, R.id.iv_left_arrow, "field 'ivLeftArrow' and method 'onTimeClick'");
    target.ivLeftArrow = finder.castView(view, R.id.iv_left_arrow, "field 'ivLeftArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_last_day_time, "field 'tvLastDayTime'");
    target.tvLastDayTime = finder.castView(view, R.id.tv_last_day_time, "field 'tvLastDayTime'");
    view = finder.findRequiredView(source, R.id.tv_current_time, "field 'tvCurrentTime'");
    target.tvCurrentTime = finder.castView(view, R.id.tv_current_time, "field 'tvCurrentTime'");
    view = finder.findRequiredView(source, R.id.ll_current_time, "field 'llCurrentTime' and method 'onTimeClick'");
    target.llCurrentTime = finder.castView(view, R.id.ll_current_time, "field 'llCurrentTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow' and method 'onTimeClick'");
    target.ivRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next_day_time, "field 'tvNextDayTime'");
    target.tvNextDayTime = finder.castView(view, R.id.tv_next_day_time, "field 'tvNextDayTime'");
    view = finder.findRequiredView(source, R.id.tv_last_day, "field 'tvLastDay'");
    target.tvLastDay = finder.castView(view, R.id.tv_last_day, "field 'tvLastDay'");
    view = finder.findRequiredView(source, R.id.tv_next_day, "field 'tvNextDay'");
    target.tvNextDay = finder.castView(view, R.id.tv_next_day, "field 'tvNextDay'");
    // No listener is attached to the wheel picker here; the activity adds its own item-selected
    // listener in monthly mode.
    view = finder.findRequiredView(source, R.id.wheelpicker, "field 'wheelPicker'");
    target.wheelPicker = finder.castView(view, R.id.wheelpicker, "field 'wheelPicker'");
    view = finder.findRequiredView(source, R.id.tv_picker_view, "field 'tvPickerView' and method 'onTimeClick'");
    target.tvPickerView = finder.castView(view, R.id.tv_picker_view, "field 'tvPickerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_picker_view, "field 'llPickerView'");
    target.llPickerView = finder.castView(view, R.id.ll_picker_view, "field 'llPickerView'");
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners installed in bind
   * stay on the views; only the target's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.flPoReportContent = null;
    target.tvPoReportWarehouseName = null;
    target.tvPoReportProductKind = null;
    target.tagsPoReportKind = null;
    target.llPoReportProductKind = null;
    target.tvPoReportVendorName = null;
    target.tvPoReportVendorTitle = null;
    target.rlPoReportVendor = null;
    target.etPoReportId = null;
    target.etReportProductName = null;
    target.llTest = null;
    target.drawerLeft = null;
    target.drawerRight = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.ivLeftArrow = null;
    target.tvLastDayTime = null;
    target.tvCurrentTime = null;
    target.llCurrentTime = null;
    target.ivRightArrow = null;
    target.tvNextDayTime = null;
    target.tvLastDay = null;
    target.tvNextDay = null;
    target.wheelPicker = null;
    target.tvPickerView = null;
    target.llPickerView = null;
  }
}
