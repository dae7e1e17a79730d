/*
 * Binds the activity's RecyclerView field to the rv_picking_query view on bind and clears it on
 * unbind; findRequiredView fails when the layout lacks that id, so the layout and the field must
 * stay in step.
 */
package com.bravoro.erp.workspace.warehouse.picking.pickquery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PickingQueryActivity$$ViewBinder<T extends PickingQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_picking_query, "field 'rvPickingQuery'");
    target.rvPickingQuery = (RecyclerView) finder.castView(view, R.id.rv_picking_query, "field 'rvPickingQuery'");
  }

  @Override public void unbind(T target) {
    target.rvPickingQuery = null;
  }
}
