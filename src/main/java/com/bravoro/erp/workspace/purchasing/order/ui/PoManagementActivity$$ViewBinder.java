/*
 * Connects PoManagementActivity to its layout. bind looks up the table view and five clickable
 * views by resource id in source, stores the table in the target's field, and routes each click to
 * one of the target's methods. unbind clears the stored field.
 */
package com.bravoro.erp.workspace.purchasing.order.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;
import com.bravoro.linkagetable.LinkageTable;

public class PoManagementActivity$$ViewBinder<T extends PoManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain all six
    // ids.
    view = finder.findRequiredView(source, R.id.linkage_table, "field 'linkageTable'");
    target.linkageTable = finder.castView(view, R.id.linkage_table, "field 'linkageTable'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "method 'refresh'");
    // Each DebouncingOnClickListener drops a click that arrives right after another, so a quick
    // double tap on the title triggers a single refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_load_more, "method 'loadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_home, "method 'returnHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnHome();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_filter, "method 'doFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_new_order, "method 'createNewOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNewOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the click listeners stay attached to the views.
    target.linkageTable = null;
  }
}
