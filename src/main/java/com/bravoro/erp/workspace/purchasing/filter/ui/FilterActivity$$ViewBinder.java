/*
 * Connects FilterActivity to its layout through ButterKnife. bind() looks up each view by id,
 * casts it into the matching activity field, and attaches a debounced click listener that forwards
 * to the activity's single onClick(View) for every id that activity handles. unbind() clears the
 * view fields again. bind must run before any of those fields is used, since until then they are
 * null.
 */
package com.bravoro.erp.workspace.purchasing.filter.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * The type parameter lets the same binder serve FilterActivity and any subclass, because it
 * reaches fields and onClick directly and so needs them to be non-private.
 */
public class FilterActivity$$ViewBinder<T extends com.bravoro.erp.workspace.purchasing.filter.ui.FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each block overwrites it before using it.
    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, and the
    // quoted text names the field in that error. A layout without one of these ids therefore stops
    // binding at that point.
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.et_purchase_unit, "field 'etPurchaseUnit'");
    target.etPurchaseUnit = finder.castView(view, R.id.et_purchase_unit, "field 'etPurchaseUnit'");
    view = finder.findRequiredView(source, R.id.et_supplier_name, "field 'etSupplierName'");
    target.etSupplierName = finder.castView(view, R.id.et_supplier_name, "field 'etSupplierName'");
    view = finder.findRequiredView(source, R.id.et_supplier_number, "field 'etSupplierNumber'");
    target.etSupplierNumber = finder.castView(view, R.id.et_supplier_number, "field 'etSupplierNumber'");
    view = finder.findRequiredView(source, R.id.et_product_name, "field 'etProductName'");
    target.etProductName = finder.castView(view, R.id.et_product_name, "field 'etProductName'");
    view = finder.findRequiredView(source, R.id.et_product_number, "field 'etProductNumber'");
    target.etProductNumber = finder.castView(view, R.id.et_product_number, "field 'etProductNumber'");
    // This view is both stored in a field and wired to onClick, which is why the description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.tv_order_time_from, "field 'tvOrderTimeFrom' and method 'onClick'");
    target.tvOrderTimeFrom = finder.castView(view, R.id.tv_order_time_from, "field 'tvOrderTimeFrom'");
    // DebouncingOnClickListener ignores further clicks until the one in progress has been handled,
    // so a quick double tap opens one calendar, not two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_time_to, "field 'tvOrderTimeTo' and method 'onClick'");
    target.tvOrderTimeTo = finder.castView(view, R.id.tv_order_time_to, "field 'tvOrderTimeTo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_status, "field 'tvFilterStatus'");
    target.tvFilterStatus = finder.castView(view, R.id.tv_filter_status, "field 'tvFilterStatus'");
    view = finder.findRequiredView(source, R.id.tv_filter_potype, "field 'tvFilterPotype'");
    target.tvFilterPotype = finder.castView(view, R.id.tv_filter_potype, "field 'tvFilterPotype'");
    view = finder.findRequiredView(source, R.id.tv_filter_website, "field 'tvFilterWebsite'");
    target.tvFilterWebsite = finder.castView(view, R.id.tv_filter_website, "field 'tvFilterWebsite'");
    view = finder.findRequiredView(source, R.id.tv_operator_left, "field 'tvOperatorLeft' and method 'onClick'");
    target.tvOperatorLeft = finder.castView(view, R.id.tv_operator_left, "field 'tvOperatorLeft'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_operator_right, "field 'tvOperatorRight' and method 'onClick'");
    target.tvOperatorRight = finder.castView(view, R.id.tv_operator_right, "field 'tvOperatorRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // These three row ids have no matching field: the view is looked up only to attach the click
    // listener and is not kept.
    view = finder.findRequiredView(source, R.id.ll_filter_status, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_filter_potype, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // This is the last listener bound, and like every other one it passes the clicked View on so
    // onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.ll_filter_website, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears the thirteen field references so the activity no longer holds the views. The
   * click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.llFilter = null;
    target.etPurchaseUnit = null;
    target.etSupplierName = null;
    target.etSupplierNumber = null;
    target.etProductName = null;
    target.etProductNumber = null;
    target.tvOrderTimeFrom = null;
    target.tvOrderTimeTo = null;
    target.tvFilterStatus = null;
    target.tvFilterPotype = null;
    target.tvFilterWebsite = null;
    target.tvOperatorLeft = null;
    target.tvOperatorRight = null;
  }
}
