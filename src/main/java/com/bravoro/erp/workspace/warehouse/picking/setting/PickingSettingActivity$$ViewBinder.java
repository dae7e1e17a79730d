/*
 * Connects the activity's picking list view from the layout to its rvPickingSetting field on bind,
 * and sets that field back to null on unbind.
 */
package com.bravoro.erp.workspace.warehouse.picking.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PickingSettingActivity$$ViewBinder<T extends PickingSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the error message names
    // the field it was meant for.
    view = finder.findRequiredView(source, R.id.rv_picking_setting, "field 'rvPickingSetting'");
    target.rvPickingSetting = finder.castView(view, R.id.rv_picking_setting, "field 'rvPickingSetting'");
  }

  @Override public void unbind(T target) {
    target.rvPickingSetting = null;
  }
}
