/*
 * Connects the activity to its inflated layout. bind looks up five required views by id and casts
 * each into the matching field of the target. It then gives the two drawer bottom buttons click
 * listeners that forward to the target's onClick. unbind nulls those five fields and does not
 * touch the listeners.
 */
package com.bravoro.erp.workspace.department;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class DptPerformanceActivity$$ViewBinder<T extends com.bravoro.erp.workspace.department.DptPerformanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the exception Butter Knife raises when this id is
    // absent from the source, so layout ids and these fields must stay in step.
    view = finder.findRequiredView(source, R.id.workspace_dpt_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.workspace_dpt_tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.workspace_dpt_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.workspace_dpt_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.workspace_dpt_source_tags, "field 'sourceViewTags'");
    target.sourceViewTags = finder.castView(view, R.id.workspace_dpt_source_tags, "field 'sourceViewTags'");
    view = finder.findRequiredView(source, R.id.workspace_drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.workspace_drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.workspace_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.workspace_drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.workspace_drawer_bottom_left, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after another handled one, so a
    // quick double tap runs onClick once; both buttons share that onClick, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_drawer_bottom_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // them will meet null.
    target.tabLayout = null;
    target.viewPager = null;
    target.sourceViewTags = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
