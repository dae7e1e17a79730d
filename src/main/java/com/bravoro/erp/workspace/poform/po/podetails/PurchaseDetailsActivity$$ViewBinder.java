/*
 * Connects the fields of PurchaseDetailsActivity to views in the bound layout, and sends clicks on
 * six of those views to the activity's single onClick. bind looks up each view by id through the
 * Finder and casts it into the matching field. For the clickable views it also installs a
 * debouncing listener. unbind clears the fields again, so bind must run before the activity reads
 * any of them.
 */
package com.bravoro.erp.workspace.poform.po.podetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * T is limited to PurchaseDetailsActivity and its subtypes, so the activity's package-private view
 * fields can be assigned directly.
 */
public class PurchaseDetailsActivity$$ViewBinder<T extends PurchaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. findRequiredView fails when an id is
   * missing from the layout, and its string argument names the field or method in that failure
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_po_details_poid, "field 'tvPoDetailsPoid'");
    target.tvPoDetailsPoid = finder.castView(view, R.id.tv_po_details_poid, "field 'tvPoDetailsPoid'");
    view = finder.findRequiredView(source, R.id.tv_po_details_vendor, "field 'tvPoDetailsVendor' and method 'onClick'");
    target.tvPoDetailsVendor = finder.castView(view, R.id.tv_po_details_vendor, "field 'tvPoDetailsVendor'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. doClick hands the clicked
    // view to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_depts, "field 'tvPoDetailsDepts'");
    target.tvPoDetailsDepts = finder.castView(view, R.id.tv_po_details_depts, "field 'tvPoDetailsDepts'");
    view = finder.findRequiredView(source, R.id.tv_po_details_purchase, "field 'tvPoDetailsPurchase'");
    target.tvPoDetailsPurchase = finder.castView(view, R.id.tv_po_details_purchase, "field 'tvPoDetailsPurchase'");
    view = finder.findRequiredView(source, R.id.tv_po_details_warehouse, "field 'tvPoDetailsWarehouse' and method 'onClick'");
    target.tvPoDetailsWarehouse = finder.castView(view, R.id.tv_po_details_warehouse, "field 'tvPoDetailsWarehouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_area, "field 'tvPoDetailsArea' and method 'onClick'");
    target.tvPoDetailsArea = finder.castView(view, R.id.tv_po_details_area, "field 'tvPoDetailsArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_box_qty, "field 'tvPoDetailsBoxQty'");
    target.tvPoDetailsBoxQty = finder.castView(view, R.id.tv_po_details_box_qty, "field 'tvPoDetailsBoxQty'");
    view = finder.findRequiredView(source, R.id.tv_po_details_unit_cost, "field 'tvPoDetailsUnitCost'");
    target.tvPoDetailsUnitCost = finder.castView(view, R.id.tv_po_details_unit_cost, "field 'tvPoDetailsUnitCost'");
    view = finder.findRequiredView(source, R.id.tv_po_details_arrival_time, "field 'tvPoDetailsArrivalTime' and method 'onClick'");
    target.tvPoDetailsArrivalTime = finder.castView(view, R.id.tv_po_details_arrival_time, "field 'tvPoDetailsArrivalTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_memo, "field 'tvPoDetailsMemo' and method 'onClick'");
    target.tvPoDetailsMemo = finder.castView(view, R.id.tv_po_details_memo, "field 'tvPoDetailsMemo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_status, "field 'tvPoDetailsStatus'");
    target.tvPoDetailsStatus = finder.castView(view, R.id.tv_po_details_status, "field 'tvPoDetailsStatus'");
    view = finder.findRequiredView(source, R.id.rcv_po_details_products, "field 'rcvPoDetailsProducts'");
    target.rcvPoDetailsProducts = finder.castView(view, R.id.rcv_po_details_products, "field 'rcvPoDetailsProducts'");
    view = finder.findRequiredView(source, R.id.ll_po_details_operate, "field 'llPoDetailsOperate'");
    target.llPoDetailsOperate = finder.castView(view, R.id.ll_po_details_operate, "field 'llPoDetailsOperate'");
    // The add icon is wired for clicks only and has no field, so there is nothing to clear for it
    // in unbind.
    view = finder.findRequiredView(source, R.id.iv_po_details_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all thirteen bound fields. The click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvPoDetailsPoid = null;
    target.tvPoDetailsVendor = null;
    target.tvPoDetailsDepts = null;
    target.tvPoDetailsPurchase = null;
    target.tvPoDetailsWarehouse = null;
    target.tvPoDetailsArea = null;
    target.tvPoDetailsBoxQty = null;
    target.tvPoDetailsUnitCost = null;
    target.tvPoDetailsArrivalTime = null;
    target.tvPoDetailsMemo = null;
    target.tvPoDetailsStatus = null;
    target.rcvPoDetailsProducts = null;
    target.llPoDetailsOperate = null;
  }
}
