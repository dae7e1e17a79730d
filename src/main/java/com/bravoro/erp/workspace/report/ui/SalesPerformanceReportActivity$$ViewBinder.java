/*
 * Connects SalesPerformanceReportActivity to its inflated layout. bind looks up each required view
 * by resource id and stores eleven of them in the activity's package-visible fields. It also
 * attaches click listeners that forward to the activity's refresh, loadMore, doFilter, back and
 * onClick methods. unbind clears the stored fields again but leaves the listeners attached to the
 * views. Every lookup is required, so bind can only succeed once the layout holding all these ids
 * has been set.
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

public class SalesPerformanceReportActivity$$ViewBinder<T extends SalesPerformanceReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is found and then cast to the field's declared type. The quoted description is
        // what the finder reports if the id is missing or the cast fails, so a layout without one
        // of these ids makes bind fail rather than leave a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_report_day, "field 'tvReportDay'");
        target.tvReportDay = finder.castView(view, R.id.tv_report_day, "field 'tvReportDay'");
        view = (View) finder.findRequiredView(source, R.id.tv_report_month, "field 'tvReportMonth'");
        target.tvReportMonth = finder.castView(view, R.id.tv_report_month, "field 'tvReportMonth'");
        view = (View) finder.findRequiredView(source, R.id.ll_report_title, "field 'llReportTitle'");
        target.llReportTitle = finder.castView(view, R.id.ll_report_title, "field 'llReportTitle'");
        view = (View) finder.findRequiredView(source, R.id.linkage_table, "field 'linkageTable'");
        target.linkageTable = finder.castView(view, R.id.linkage_table, "field 'linkageTable'");
        view = (View) finder.findRequiredView(source, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
        target.orderListTabLlBar = finder.castView(view, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
        view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = (View) finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
        target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
        view = (View) finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
        target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
        // tv_date is both stored in a field and made clickable. Its listener passes the clicked
        // view along so the activity's onClick can switch on the view's id.
        view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        // DebouncingOnClickListener routes each click through doClick, which holds the call into
        // the activity. The target is declared final so these anonymous listeners can capture it.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onClick'");
        target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_title_time, "field 'tvTitleTime'");
        target.tvTitleTime = finder.castView(view, R.id.tv_title_time, "field 'tvTitleTime'");
        // From here on, views are looked up only for their click handlers and are not kept in any
        // field, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_titlebar_title, "method 'refresh'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.refresh();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_load_more, "method 'loadMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.loadMore();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_filter, "method 'doFilter'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.doFilter();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.back();
            }
        });
        // drawer_right shares the same onClick as tv_date and tv_department, and the activity
        // tells the three apart by view id.
        view = (View) finder.findRequiredView(source, R.id.drawer_right, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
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
        // Only the fields assigned in bind are nulled, so the activity must not reach these views
        // through its fields after unbind.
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
