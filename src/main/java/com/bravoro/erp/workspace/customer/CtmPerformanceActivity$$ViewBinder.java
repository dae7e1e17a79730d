/*
 * Wires CtmPerformanceActivity's views and click handling for ButterKnife. bind looks up each
 * required view by id inside source, casts it to the type of the matching field on the target and
 * stores it there. It also attaches a click listener to three of those views that forwards to
 * target.onClick. unbind clears the same eleven fields, so the activity drops its references to
 * the view tree. bind must run once the layout is in place, because every lookup is required.
 */
package com.bravoro.erp.workspace.customer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class CtmPerformanceActivity$$ViewBinder<T extends CtmPerformanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field, and the handler where there is one, so a failed
    // lookup or cast reports which binding could not be made.
    view = finder.findRequiredView(source, R.id.workspace_ctm_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.workspace_ctm_tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.workspace_ctm_view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.workspace_drawer_ctm_edt, "field 'ctmEdt'");
    target.ctmEdt = finder.castView(view, R.id.workspace_drawer_ctm_edt, "field 'ctmEdt'");
    view = finder.findRequiredView(source, R.id.workspace_drawer_phone_edt, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.workspace_drawer_phone_edt, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.workspace_drawer_store_edt, "field 'storeEdt'");
    target.storeEdt = finder.castView(view, R.id.workspace_drawer_store_edt, "field 'storeEdt'");
    // bizTv is both stored and made clickable, and its description mentions both uses. The
    // listener goes on the same View that was cast, so onClick receives the view whose id the
    // activity switches on.
    view = finder.findRequiredView(source, R.id.workspace_drawer_biz_tv, "field 'bizTv' and method 'onClick'");
    target.bizTv = finder.castView(view, R.id.workspace_drawer_biz_tv, "field 'bizTv'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_drawer_manager_edt, "field 'managerEdt'");
    target.managerEdt = finder.castView(view, R.id.workspace_drawer_manager_edt, "field 'managerEdt'");
    // The reset button is routed to the same onClick, which tells the three clickable views apart
    // only by their view id.
    view = finder.findRequiredView(source, R.id.workspace_drawer_bottom_left, "field 'bottomLeft' and method 'onClick'");
    target.bottomLeft = finder.castView(view, R.id.workspace_drawer_bottom_left, "field 'bottomLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The submit button is also routed to onClick.
    view = finder.findRequiredView(source, R.id.workspace_drawer_bottom_right, "field 'bottomRight' and method 'onClick'");
    target.bottomRight = finder.castView(view, R.id.workspace_drawer_bottom_right, "field 'bottomRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.workspace_drawer_content, "field 'drawerContent'");
    // drawerLayout is paired with drawerContent: the activity passes drawerContent to every open,
    // close and isDrawerOpen call on it.
    view = finder.findRequiredView(source, R.id.workspace_drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.workspace_drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views themselves.
    target.tabLayout = null;
    target.viewPager = null;
    target.ctmEdt = null;
    target.phoneEdt = null;
    target.storeEdt = null;
    target.bizTv = null;
    target.managerEdt = null;
    target.bottomLeft = null;
    target.bottomRight = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
