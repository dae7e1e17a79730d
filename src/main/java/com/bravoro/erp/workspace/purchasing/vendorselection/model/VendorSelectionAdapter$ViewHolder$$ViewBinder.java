/*
 * Binds the vendor number, vendor name and row container views of
 * VendorSelectionAdapter.ViewHolder through ButterKnife, and unbind sets the three fields back to
 * null.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class VendorSelectionAdapter$ViewHolder$$ViewBinder<T extends VendorSelectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView and castView fail with the given description if a view is missing or is not
    // a TextView or LinearLayout.
    view = (View) finder.findRequiredView(source, R.id.tv_vendor_number, "field 'tvVendorNumber'");
    target.tvVendorNumber = (TextView) finder.castView(view, R.id.tv_vendor_number, "field 'tvVendorNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_vendor_name, "field 'tvVendorName'");
    target.tvVendorName = (TextView) finder.castView(view, R.id.tv_vendor_name, "field 'tvVendorName'");
    view = (View) finder.findRequiredView(source, R.id.ll_item_selection, "field 'llItemSelection'");
    target.llItemSelection = (LinearLayout) finder.castView(view, R.id.ll_item_selection, "field 'llItemSelection'");
  }

  @Override
  public void unbind(T target) {
    target.tvVendorNumber = null;
    target.tvVendorName = null;
    target.llItemSelection = null;
  }
}
