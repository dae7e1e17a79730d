/*
 * Looks up each required view of a SelectPoVendorActivity by resource id, casts it into the
 * matching field of the target, and sends clicks on four of those views to the target's single
 * onClick(View) handler. bind has to run before the activity reads any of these fields. unbind
 * sets the same fields back to null. Each description string passed to findRequiredView names the
 * field or method in the error that is thrown when the view is missing from the layout.
 */
package com.bravoro.erp.workspace.poform.po.select;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class SelectPoVendorActivity$$ViewBinder<T extends SelectPoVendorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here serves both the field and the click route, so it is looked up once and
    // then reused for both.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a repeated click that arrives before the first one has
    // been handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_selection_query, "field 'etSelectionQuery'");
    target.etSelectionQuery = finder.castView(view, R.id.et_selection_query, "field 'etSelectionQuery'");
    view = finder.findRequiredView(source, R.id.tv_selection_query, "field 'tvSelectionQuery' and method 'onClick'");
    target.tvSelectionQuery = finder.castView(view, R.id.tv_selection_query, "field 'tvSelectionQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'");
    target.llSearchTitle = finder.castView(view, R.id.ll_search_title, "field 'llSearchTitle'");
    view = finder.findRequiredView(source, R.id.rcv_selection_history, "field 'rcvSelectionHistory'");
    target.rcvSelectionHistory = finder.castView(view, R.id.rcv_selection_history, "field 'rcvSelectionHistory'");
    view = finder.findRequiredView(source, R.id.tv_least_title, "field 'tvLeastTitle'");
    target.tvLeastTitle = finder.castView(view, R.id.tv_least_title, "field 'tvLeastTitle'");
    view = finder.findRequiredView(source, R.id.rcv_use_history, "field 'rcvUseHistory'");
    target.rcvUseHistory = finder.castView(view, R.id.rcv_use_history, "field 'rcvUseHistory'");
    view = finder.findRequiredView(source, R.id.rcv_Selection, "field 'rcvSelection'");
    target.rcvSelection = finder.castView(view, R.id.rcv_Selection, "field 'rcvSelection'");
    // iv_clear only gets a click route and no field, so it is looked up but never stored, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are nulled here; the click listeners set in bind stay attached to
    // their views.
    target.ivBack = null;
    target.etSelectionQuery = null;
    target.tvSelectionQuery = null;
    target.tvClear = null;
    target.llSearchTitle = null;
    target.rcvSelectionHistory = null;
    target.tvLeastTitle = null;
    target.rcvUseHistory = null;
    target.rcvSelection = null;
  }
}
