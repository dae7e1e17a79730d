/*
 * Fills the eleven view fields of ReplenishmentDetailsHolder from the replenishment dialog layout
 * and clears them on unbind. bind finds each id in source with findRequiredView, which throws when
 * the id is absent. castView converts the view to the field's declared type and throws with the
 * quoted field name on a mismatch. The ids match the purchase binder's except the rate spinner's,
 * and this binder also binds llProductCost.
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

public class PoDetailsDialog$ReplenishmentDetailsHolder$$ViewBinder<T extends PoDetailsDialog.ReplenishmentDetailsHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_product_id, "field 'tvProductId'");
    target.tvProductId = (TextView) finder.castView(view, R.id.tv_product_id, "field 'tvProductId'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    // et_product_unit is bound as a TextView, so the unit is display text here.
    view = (View) finder.findRequiredView(source, R.id.et_product_unit, "field 'etProductUnit'");
    target.etProductUnit = (TextView) finder.castView(view, R.id.et_product_unit, "field 'etProductUnit'");
    // The spinner comes from et_product_rate_repl, not et_product_rate, though the field name is
    // the same as in the purchase holder.
    view = (View) finder.findRequiredView(source, R.id.et_product_rate_repl, "field 'etProductRate'");
    target.etProductRate = (Spinner) finder.castView(view, R.id.et_product_rate_repl, "field 'etProductRate'");
    view = (View) finder.findRequiredView(source, R.id.et_product_cost, "field 'etProductCost'");
    target.etProductCost = (EditText) finder.castView(view, R.id.et_product_cost, "field 'etProductCost'");
    view = (View) finder.findRequiredView(source, R.id.et_product_sum, "field 'etProductSum'");
    target.etProductSum = (EditText) finder.castView(view, R.id.et_product_sum, "field 'etProductSum'");
    view = (View) finder.findRequiredView(source, R.id.et_product_box, "field 'etProductBox'");
    target.etProductBox = (EditText) finder.castView(view, R.id.et_product_box, "field 'etProductBox'");
    // The buttons get their click handlers from the dialog only after bind returns.
    view = (View) finder.findRequiredView(source, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    target.btDialogCancel = (Button) finder.castView(view, R.id.bt_dialog_cancel, "field 'btDialogCancel'");
    view = (View) finder.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    target.btDialogConfirm = (Button) finder.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'");
    view = (View) finder.findRequiredView(source, R.id.ll_product_box, "field 'llProductBox'");
    target.llProductBox = (LinearLayout) finder.castView(view, R.id.ll_product_box, "field 'llProductBox'");
    // llProductCost is the cost row that the dialog shows for venderType 2 and hides for
    // venderType 1.
    view = (View) finder.findRequiredView(source, R.id.ll_product_cost, "field 'llProductCost'");
    target.llProductCost = (LinearLayout) finder.castView(view, R.id.ll_product_cost, "field 'llProductCost'");
  }

  /**
   * Nulls all eleven fields that bind set; the holder's views are unusable afterwards.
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
    target.llProductCost = null;
  }
}
