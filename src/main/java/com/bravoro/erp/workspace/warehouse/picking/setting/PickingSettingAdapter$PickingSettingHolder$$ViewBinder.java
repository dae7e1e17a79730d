/*
 * Connects the code, name and delete text views of one picking row from the item layout to the
 * holder's fields, and sets all three back to null on unbind so the holder stops holding the
 * views.
 */
package com.bravoro.erp.workspace.warehouse.picking.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PickingSettingAdapter$PickingSettingHolder$$ViewBinder<T extends PickingSettingAdapter.PickingSettingHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which throws when the id is absent from the row layout
    // and names the field in its message; castView then gives the found view to the field's
    // TextView type.
    view = finder.findRequiredView(source, R.id.tv_picking_setting_code, "field 'tvPickingSettingCode'");
    target.tvPickingSettingCode = finder.castView(view, R.id.tv_picking_setting_code, "field 'tvPickingSettingCode'");
    view = finder.findRequiredView(source, R.id.tv_picking_setting_name, "field 'tvPickingSettingName'");
    target.tvPickingSettingName = finder.castView(view, R.id.tv_picking_setting_name, "field 'tvPickingSettingName'");
    view = finder.findRequiredView(source, R.id.tv_picking_setting_delete, "field 'tvPickingSettingDelete'");
    target.tvPickingSettingDelete = finder.castView(view, R.id.tv_picking_setting_delete, "field 'tvPickingSettingDelete'");
  }

  @Override public void unbind(T target) {
    // Unbind clears only these three fields and leaves the holder's item view as it is.
    target.tvPickingSettingCode = null;
    target.tvPickingSettingName = null;
    target.tvPickingSettingDelete = null;
  }
}
