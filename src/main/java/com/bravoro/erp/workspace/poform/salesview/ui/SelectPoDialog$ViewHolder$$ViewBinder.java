/*
 * Fills the four view fields of a SelectPoDialog.ViewHolder from an item_select_po row and can
 * clear them again. Each id is looked up in the source view, cast to the field's declared type and
 * assigned, and the quoted field name is used in the error when the id is missing.
 */
package com.bravoro.erp.workspace.poform.salesview.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class SelectPoDialog$ViewHolder$$ViewBinder<T extends SelectPoDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.tv_po_sysno, "field 'tvPoSysNo'");
    target.tvPoSysNo = finder.castView(view, R.id.tv_po_sysno, "field 'tvPoSysNo'");
    view = finder.findRequiredView(source, R.id.tv_vendor_name, "field 'tvVendorName'");
    target.tvVendorName = finder.castView(view, R.id.tv_vendor_name, "field 'tvVendorName'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llClickArea'");
    target.llClickArea = finder.castView(view, R.id.ll_content, "field 'llClickArea'");
  }

  /**
   * Nulls every field set in bind, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivSelected = null;
    target.tvPoSysNo = null;
    target.tvVendorName = null;
    target.llClickArea = null;
  }
}
