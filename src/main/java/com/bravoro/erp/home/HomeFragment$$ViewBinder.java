/*
 * Wires HomeFragment's three annotated view fields to the views in a layout: bind looks each id up
 * in source, requires it to exist and casts it to the field's type, and the quoted text names the
 * field in any failure message.
 */
package com.bravoro.erp.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_tv, "field 'title'");
    target.title = finder.castView(view, R.id.fragment_tv, "field 'title'");
    view = finder.findRequiredView(source, R.id.home_rcv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.home_rcv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.home_refresh, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.home_refresh, "field 'xRefreshView'");
  }

  /**
   * Clears the same three fields so the fragment stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.recyclerView = null;
    target.xRefreshView = null;
  }
}
