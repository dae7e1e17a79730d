/*
 * Connects VisitExecutionReportActivity to its inflated layout. bind looks up each required view
 * by id, casts it into the activity's matching field, and attaches click listeners that forward to
 * the activity's handlers. unbind later drops the field references. Every lookup is required, so
 * bind must run after the layout holding all these ids exists. The three views tied to
 * onClick(View) pass the clicked view along, so the activity can branch on its id.
 */
package com.bravoro.erp.workspace.report.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class VisitExecutionReportActivity$$ViewBinder<T extends VisitExecutionReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the finder's error message when this id is not found
    // in the layout.
    view = finder.findRequiredView(source, R.id.tv_report_day, "field 'tvReportDay'");
    target.tvReportDay = finder.castView(view, R.id.tv_report_day, "field 'tvReportDay'");
    view = finder.findRequiredView(source, R.id.tv_report_month, "field 'tvReportMonth'");
    target.tvReportMonth = finder.castView(view, R.id.tv_report_month, "field 'tvReportMonth'");
    view = finder.findRequiredView(source, R.id.ll_report_title, "field 'llReportTitle'");
    target.llReportTitle = finder.castView(view, R.id.ll_report_title, "field 'llReportTitle'");
    view = finder.findRequiredView(source, R.id.linkage_table, "field 'linkageTable'");
    target.linkageTable = finder.castView(view, R.id.linkage_table, "field 'linkageTable'");
    view = finder.findRequiredView(source, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
    target.orderListTabLlBar = finder.castView(view, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
    target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been dispatched, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onClick'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_time, "field 'tvTitleTime'");
    target.tvTitleTime = finder.castView(view, R.id.tv_title_time, "field 'tvTitleTime'");
    // These four views are bound for clicks only and no field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "method 'refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.refresh();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_load_more, "method 'loadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.loadMore();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_filter, "method 'doFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    // The confirm button in the drawer shares onClick with the date and department fields, and the
    // handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.drawer_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eleven field references so the activity no longer holds the views; the click
   * listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvReportDay = null;
    target.tvReportMonth = null;
    target.llReportTitle = null;
    target.linkageTable = null;
    target.orderListTabLlBar = null;
    target.drawerLayout = null;
    target.drawerContent = null;
    target.llTest = null;
    target.tvDate = null;
    target.tvDepartment = null;
    target.tvTitleTime = null;
  }
}
