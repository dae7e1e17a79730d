/*
 * Connects WorkSpaceFragment's three view fields to views found by id in the given source, and
 * clears them again on unbind. Each lookup goes through findRequiredView, so a layout missing one
 * of these ids fails binding with the quoted field description instead of leaving a null field.
 */
package com.bravoro.erp.workspace.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;

public class WorkSpaceFragment$$ViewBinder<T extends WorkSpaceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workspace_rcv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.workspace_rcv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_tv, "field 'title'");
    target.title = finder.castView(view, R.id.fragment_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.workspace_home_refresh, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.workspace_home_refresh, "field 'xRefreshView'");
  }

  /**
   * Drops all three view references so the fragment holds none after unbind.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.title = null;
    target.xRefreshView = null;
  }
}
