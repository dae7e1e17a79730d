/*
 * Binds the report screen's views and click handlers to a CustomerSalesReportActivity instance
 * through ButterKnife. bind looks up each view by id in the source, casts it into the matching
 * field on the target, and attaches debounced listeners that forward clicks to the activity's
 * refresh, loadMore, doFilter, back and onClick methods. unbind clears those fields again, so bind
 * must run before any field is read, and unbind must run only once the views are no longer used.
 */
package com.bravoro.erp.workspace.report.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;
import com.bravoro.linkagetable.LinkageTable;

public class CustomerSalesReportActivity$$ViewBinder<T extends CustomerSalesReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a layout without one of these ids makes findRequiredView fail, and
   * the quoted description names the field or method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The same view both fills tvDate and gets a click listener, so the description names both
    // users for the case where the id is missing.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The activity's onClick switches on the view id, which lets tvDate, tvDepartment and
        // drawer_right share this one method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onClick'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_time, "field 'tvTitleTime'");
    target.tvTitleTime = finder.castView(view, R.id.tv_title_time, "field 'tvTitleTime'");
    // Views bound only for a method keep no field; the local view is used just to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "method 'refresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.refresh();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_load_more, "method 'loadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.loadMore();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_filter, "method 'doFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.doFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    // drawer_right also routes into onClick, where it submits the filter drawer.
    view = finder.findRequiredView(source, R.id.drawer_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; listeners already set on the views stay attached to them.
   */
  @Override
  public void unbind(T target) {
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
