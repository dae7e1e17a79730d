/*
 * Connects SalePerformanceActivity's layout to its view fields and its click handler through
 * ButterKnife. bind looks up five required views by id and casts each one into the matching field.
 * It also attaches a debouncing click listener to three views, and each listener forwards to
 * target.onClick. unbind later sets the five fields back to null.
 */
package com.bravoro.erp.workspace.sale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class SalePerformanceActivity$$ViewBinder<T extends SalePerformanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * or method in the error, so a layout mismatch fails at bind time.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workspace_sale_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.workspace_sale_tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.workspace_sale_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.workspace_sale_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.workspace_drawer_content_tv, "field 'drawerContentTv' and method 'onClick'");
    target.drawerContentTv = finder.castView(view, R.id.workspace_drawer_content_tv, "field 'drawerContentTv'");
    // This view serves as both a field and a click target; the debouncing listener drops rapid
    // repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.workspace_drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.workspace_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.workspace_drawer_layout, "field 'drawerLayout'");
    // The two bottom buttons are looked up only to attach clicks and no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.workspace_drawer_bottom_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_drawer_bottom_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the five fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.drawerContentTv = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
