/*
 * Fills the ten view fields of PurchaseDetailsHolder from the purchase dialog layout and clears
 * them again. bind looks up each id in source with findRequiredView, which throws if the id is
 * missing. castView then converts the view to the field's type and names the field in its error on
 * a mismatch. unbind nulls the same fields, so the holder stops referencing the views.
 */
package com.bravoro.erp.workspace.poform.po.podetails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PoDetailsDialog$PurchaseDetailsHolder$$ViewBinder<T extends PoDetailsDialog.PurchaseDetailsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_product_id, "field 'tvProductId'");
    target.tvProductId = (TextView) finder.castView(view, R.id.tv_product_id, "field 'tvProductId'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = (View) finder.findRequiredView(source, R.id.et_product_unit, "field 'etProductUnit'");
    // et_product_unit is bound as a TextView and et_product_rate as a Spinner; the layout's view
    // types must match these casts or castView throws.
    target.etProductUnit = (TextView) finder.castView(view, R.id.et_product_unit, "field 'etProductUnit'");
    view = (View) finder.findRequiredView(source, R.id.et_product_rate, "field 'etProductRate'");
    target.etProductRate = (Spinner) finder.castView(view, R.id.et_product_rate, "field 'etProductRate'");
    view = (View) finder.findRequiredView(source, R.id.et_product_cost, "field 'etProductCost'");
    target.etProductCost = (EditText) finder.castView(view, R.id.et_product_cost, "field 'etProductCost'");
    view = (View) finder.findRequiredView(source, R.id.et_product_sum, "field 'etProductSum'");
    target.etProductSum = (EditText) finder.castView(view, R.id.et_product_sum, "field 'etProductSum'");
    view = (View) finder.findRequiredView(source, R.id.et_product_box, "field 'etProductBox'");
    target.etProductBox = (EditText) finder.castView(view, R.id.et_product_box, "field 'etProductBox'");
    // Both buttons are bound here; the dialog attaches their click handlers only after binding
    // returns.
    view = (View) finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    target.btDialogCancel = (Button) finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    view = (View) finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    target.btDialogConfirm = (Button) finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    // llProductBox is the row the dialog hides for conversion type 0 and shows for every other
    // type.
    view = (View) finder.findRequiredView(source, R.id.ll_product_box, "field 'llProductBox'");
    target.llProductBox = (LinearLayout) finder.castView(view, R.id.ll_product_box, "field 'llProductBox'");
  }

  /**
   * Nulls every field that bind set, so none of them may be read after unbind.
   */
  @Override public void unbind(T target) {
    target.tvProductId = null;
    target.tvProductName = null;
    target.etProductUnit = null;
    target.etProductRate = null;
    target.etProductCost = null;
    target.etProductSum = null;
    target.etProductBox = null;
    target.btDialogCancel = null;
    target.btDialogConfirm = null;
    target.llProductBox = null;
  }
}
