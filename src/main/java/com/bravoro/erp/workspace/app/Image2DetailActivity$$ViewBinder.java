/*
 * Sets the activity's viewPager field to the view with id view_pager when bind runs, and sets the
 * field back to null on unbind so the activity stops holding that view.
 */
package com.bravoro.erp.workspace.app;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.widget.ZoomViewPager;

public class Image2DetailActivity$$ViewBinder<T extends Image2DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
