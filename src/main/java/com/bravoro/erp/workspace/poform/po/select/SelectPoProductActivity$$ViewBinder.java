/*
 * Connects `SelectPoProductActivity` to its layout. `bind` looks up each widget by id, casts it
 * and stores it in the matching activity field. Four of the widgets (back icon, clear icon, query
 * text, clear-history text) also get click listeners that all call the same `onClick` on the
 * activity. `unbind` drops every reference that `bind` set.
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

public class SelectPoProductActivity$$ViewBinder<T extends SelectPoProductActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * `findRequiredView` throws if an id is missing from `source`, and the quoted description ends
   * up in that error message, so a layout edit that drops one of these ids fails here rather than
   * leaving a null field. The `castView` step fails the same way when the widget is not of the
   * expected type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // guards against a double tap running `onClick` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit box, both recycler views and the title row are bound without listeners; the
    // activity wires the recycler views to adapters itself.
    view = finder.findRequiredView(source, R.id.et_selection_query, "field 'etSelectionQuery'");
    target.etSelectionQuery = (EditText) finder.castView(view, R.id.et_selection_query, "field 'etSelectionQuery'");
    view = finder.findRequiredView(source, R.id.tv_selection_query, "field 'tvSelectionQuery' and method 'onClick'");
    target.tvSelectionQuery = (TextView) finder.castView(view, R.id.tv_selection_query, "field 'tvSelectionQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = (TextView) finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_selection_history, "field 'rcvSelectionHistory'");
    target.rcvSelectionHistory = (RecyclerView) finder.castView(view, R.id.rcv_selection_history, "field 'rcvSelectionHistory'");
    view = finder.findRequiredView(source, R.id.rcv_Selection, "field 'rcvSelection'");
    target.rcvSelection = (RecyclerView) finder.castView(view, R.id.rcv_Selection, "field 'rcvSelection'");
    view = finder.findRequiredView(source, R.id.ll_search_title, "field 'llSearchTitle'");
    target.llSearchTitle = (LinearLayout) finder.castView(view, R.id.ll_search_title, "field 'llSearchTitle'");
  }

  /**
   * Nulls all eight fields set in `bind`, so the activity holds no view references once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.ivClear = null;
    target.etSelectionQuery = null;
    target.tvSelectionQuery = null;
    target.tvClear = null;
    target.rcvSelectionHistory = null;
    target.rcvSelection = null;
    target.llSearchTitle = null;
  }
}
