/*
 * Binds VendorSelectionActivity's query input, query button and result list to their layout views
 * through ButterKnife. It sends clicks on the query button to target.onClick. unbind clears the
 * same three fields.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class VendorSelectionActivity$$ViewBinder<T extends VendorSelectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string if the layout has no view with this id,
    // and castView does the same if the view is not an EditText.
    view = (View) finder.findRequiredView(source, R.id.et_selection_query, "field 'etSelectionQuery'");
    target.etSelectionQuery = (EditText) finder.castView(view, R.id.et_selection_query, "field 'etSelectionQuery'");
    view = (View) finder.findRequiredView(source, R.id.tv_selection_query, "field 'tvSelectionQuery' and method 'onClick'");
    target.tvSelectionQuery = (TextView) finder.castView(view, R.id.tv_selection_query, "field 'tvSelectionQuery'");
    // The debouncing listener drops further clicks that arrive before it re-enables itself, so a
    // fast double tap runs at most one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rcv_selection, "field 'rcvSelection'");
    target.rcvSelection = (RecyclerView) finder.castView(view, R.id.rcv_selection, "field 'rcvSelection'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields leaves the activity holding no references to the views after unbind.
    target.etSelectionQuery = null;
    target.tvSelectionQuery = null;
    target.rcvSelection = null;
  }
}
