/*
 * Binds the two TextViews of a picking query row, code and name, to the holder's fields;
 * PickingSettingHolder calls this from its constructor. The field names say setting while the ids
 * say query, and it is the ids that locate the views.
 */
package com.bravoro.erp.workspace.warehouse.picking.pickquery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PickingQueryAdapter$PickingSettingHolder$$ViewBinder<T extends PickingQueryAdapter.PickingSettingHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_picking_query_code, "field 'tvPickingSettingCode'");
    target.tvPickingSettingCode = (TextView) finder.castView(view, R.id.tv_picking_query_code, "field 'tvPickingSettingCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_picking_query_name, "field 'tvPickingSettingName'");
    target.tvPickingSettingName = (TextView) finder.castView(view, R.id.tv_picking_query_name, "field 'tvPickingSettingName'");
  }

  /**
   * Unbind nulls both fields, so the holder's text views cannot be used after this.
   */
  @Override public void unbind(T target) {
    target.tvPickingSettingCode = null;
    target.tvPickingSettingName = null;
  }
}
