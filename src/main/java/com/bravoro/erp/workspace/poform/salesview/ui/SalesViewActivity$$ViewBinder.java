/*
 * Connects the sales screen's fields to the views in its layout and routes taps on nine of those
 * views to the screen's handler methods. bind looks up each view by id in source, casts it to the
 * type of the field it belongs to and stores it in the target. unbind clears the same 23 fields.
 * The screen can use its fields only between bind and unbind: before bind they are unset, and
 * after unbind they read null.
 */
package com.bravoro.erp.workspace.poform.salesview.ui;

import android.view.View;

import com.bravoro.erp.R;

// Generated code from Butter Knife. Do not modify!
public class SalesViewActivity$$ViewBinder<T extends com.bravoro.erp.workspace.poform.salesview.ui.SalesViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up and stored before any listener is added to it. The single local
   * variable view is reused, so each listener goes onto the view found just above it. castView
   * fits each view to its field's declared type; for example, drawer_layout is stored in the
   * DrawerLayout field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.tl_sales_view, "field 'tlSalesView'");
    target.tlSalesView = finder.castView(view, R.id.tl_sales_view, "field 'tlSalesView'");
    view = finder.findRequiredView(source, R.id.rcv_sales_view, "field 'rcvSalesView'");
    target.rcvSalesView = finder.castView(view, R.id.rcv_sales_view, "field 'rcvSalesView'");
    // The text passed to findRequiredView names the field and, where there is one, the click
    // method, so a layout that lacks this id is reported under those names.
    view = finder.findRequiredView(source, R.id.iv_sales_view_total, "field 'ivSalesViewTotal' and method 'selectAllPoSalesView'");
    target.ivSalesViewTotal = finder.castView(view, R.id.iv_sales_view_total, "field 'ivSalesViewTotal'");
    // The select-all image calls a handler that takes no view, unlike the other listeners here,
    // which pass on the tapped view. DebouncingOnClickListener collapses rapid repeated taps, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectAllPoSalesView();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales_view_product_select, "field 'tvSalesViewProductSelect'");
    target.tvSalesViewProductSelect = finder.castView(view, R.id.tv_sales_view_product_select, "field 'tvSalesViewProductSelect'");
    view = finder.findRequiredView(source, R.id.tv_sales_view_product_total, "field 'tvSalesViewProductTotal'");
    target.tvSalesViewProductTotal = finder.castView(view, R.id.tv_sales_view_product_total, "field 'tvSalesViewProductTotal'");
    view = finder.findRequiredView(source, R.id.tv_sales_view_box_select, "field 'tvSalesViewBoxSelect'");
    target.tvSalesViewBoxSelect = finder.castView(view, R.id.tv_sales_view_box_select, "field 'tvSalesViewBoxSelect'");
    view = finder.findRequiredView(source, R.id.tv_sales_view_box_total, "field 'tvSalesViewBoxTotal'");
    target.tvSalesViewBoxTotal = finder.castView(view, R.id.tv_sales_view_box_total, "field 'tvSalesViewBoxTotal'");
    view = finder.findRequiredView(source, R.id.ptr_sales_view, "field 'ptrSalesView'");
    target.ptrSalesView = finder.castView(view, R.id.ptr_sales_view, "field 'ptrSalesView'");
    view = finder.findRequiredView(source, R.id.tv_sales_view_purchase_name, "field 'tvSalesViewPurchaseName' and method 'onClick'");
    target.tvSalesViewPurchaseName = finder.castView(view, R.id.tv_sales_view_purchase_name, "field 'tvSalesViewPurchaseName'");
    // Purchase name, product category, vendor name and warehouse name all share onClick. It tells
    // them apart by the id of p0, so p0 must be the tapped view itself.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales_view_product_category, "field 'tvSalesViewProductCategory' and method 'onClick'");
    target.tvSalesViewProductCategory = finder.castView(view, R.id.tv_sales_view_product_category, "field 'tvSalesViewProductCategory'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_sales_view_number, "field 'etSalesViewNumber'");
    target.etSalesViewNumber = finder.castView(view, R.id.et_sales_view_number, "field 'etSalesViewNumber'");
    view = finder.findRequiredView(source, R.id.et_sales_view_name, "field 'etSalesViewName'");
    target.etSalesViewName = finder.castView(view, R.id.et_sales_view_name, "field 'etSalesViewName'");
    // Both drawer buttons go to onBottomClick: drawer_left resets the filter fields and
    // drawer_right runs the search.
    view = finder.findRequiredView(source, R.id.drawer_left, "field 'drawerLeft' and method 'onBottomClick'");
    target.drawerLeft = finder.castView(view, R.id.drawer_left, "field 'drawerLeft'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBottomClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_right, "field 'drawerRight' and method 'onBottomClick'");
    target.drawerRight = finder.castView(view, R.id.drawer_right, "field 'drawerRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBottomClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    // ll_test gets no click handler here; the screen sets its own listener on it later, to hide
    // the keyboard.
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
    target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
    view = finder.findRequiredView(source, R.id.tv_sales_view_vendor_name, "field 'tvSalesViewVendorName' and method 'onClick'");
    target.tvSalesViewVendorName = finder.castView(view, R.id.tv_sales_view_vendor_name, "field 'tvSalesViewVendorName'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sales_view_vendor_name, "field 'rlSalesViewVendorName'");
    target.rlSalesViewVendorName = finder.castView(view, R.id.rl_sales_view_vendor_name, "field 'rlSalesViewVendorName'");
    view = finder.findRequiredView(source, R.id.tv_sales_view_vendor_title, "field 'tvSalesViewVendorTitle'");
    target.tvSalesViewVendorTitle = finder.castView(view, R.id.tv_sales_view_vendor_title, "field 'tvSalesViewVendorTitle'");
    view = finder.findRequiredView(source, R.id.tv_sales_view_warehouse_name, "field 'tvSalesViewWarehouseName' and method 'onClick'");
    target.tvSalesViewWarehouseName = finder.castView(view, R.id.tv_sales_view_warehouse_name, "field 'tvSalesViewWarehouseName'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Create and attach share onAttachOrCreateClick, which branches on the id of the tapped view.
    view = finder.findRequiredView(source, R.id.tv_sales_view_create, "field 'tvSalesViewCreate' and method 'onAttachOrCreateClick'");
    target.tvSalesViewCreate = finder.castView(view, R.id.tv_sales_view_create, "field 'tvSalesViewCreate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onAttachOrCreateClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales_view_attach, "field 'tvSalesViewAttach' and method 'onAttachOrCreateClick'");
    target.tvSalesViewAttach = finder.castView(view, R.id.tv_sales_view_attach, "field 'tvSalesViewAttach'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onAttachOrCreateClick(p0);
      }
    });
  }

  /**
   * Sets back to null each field that bind filled, so the screen no longer holds its views. The
   * click listeners that bind set stay on the views themselves. Any screen code that runs after
   * this must expect these fields to be null.
   */
  @Override public void unbind(T target) {
    target.drawerLayout = null;
    target.tlSalesView = null;
    target.rcvSalesView = null;
    target.ivSalesViewTotal = null;
    target.tvSalesViewProductSelect = null;
    target.tvSalesViewProductTotal = null;
    target.tvSalesViewBoxSelect = null;
    target.tvSalesViewBoxTotal = null;
    target.ptrSalesView = null;
    target.tvSalesViewPurchaseName = null;
    target.tvSalesViewProductCategory = null;
    target.etSalesViewNumber = null;
    target.etSalesViewName = null;
    target.drawerLeft = null;
    target.drawerRight = null;
    target.drawerContent = null;
    target.llTest = null;
    target.tvSalesViewVendorName = null;
    target.rlSalesViewVendorName = null;
    target.tvSalesViewVendorTitle = null;
    target.tvSalesViewWarehouseName = null;
    target.tvSalesViewCreate = null;
    target.tvSalesViewAttach = null;
  }
}
