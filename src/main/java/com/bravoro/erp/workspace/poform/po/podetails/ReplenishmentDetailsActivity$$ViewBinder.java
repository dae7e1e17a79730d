/*
 * Binds the replenishment details layout's views into fields of ReplenishmentDetailsActivity and
 * sends their clicks to its single onClick method. bind looks up each required view by id in the
 * source and casts it into the matching target field. On the vendor, arrival time, memo,
 * warehouse, area and add views it also sets a DebouncingOnClickListener that calls target.onClick
 * with the clicked view. unbind sets the same eleven fields back to null.
 */
package com.bravoro.erp.workspace.poform.po.podetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class ReplenishmentDetailsActivity$$ViewBinder<T extends com.bravoro.erp.workspace.poform.po.podetails.ReplenishmentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup is what the finder reports when a required id
   * is absent from the layout, so a renamed or removed view fails here with the field or method
   * named. It does not fail later with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. Each castView result is stored in the target, so
    // the activity's field types must be compatible with the views in the layout.
    view = finder.findRequiredView(source, R.id.tv_po_details_poid, "field 'tvPoDetailsPoid'");
    target.tvPoDetailsPoid = finder.castView(view, R.id.tv_po_details_poid, "field 'tvPoDetailsPoid'");
    view = finder.findRequiredView(source, R.id.tv_po_details_vendor, "field 'tvPoDetailsVendor' and method 'onClick'");
    target.tvPoDetailsVendor = finder.castView(view, R.id.tv_po_details_vendor, "field 'tvPoDetailsVendor'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // on the vendor label reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_purchase, "field 'tvPoDetailsPurchase'");
    target.tvPoDetailsPurchase = finder.castView(view, R.id.tv_po_details_purchase, "field 'tvPoDetailsPurchase'");
    view = finder.findRequiredView(source, R.id.tv_po_details_box_qty, "field 'tvPoDetailsBoxQty'");
    target.tvPoDetailsBoxQty = finder.castView(view, R.id.tv_po_details_box_qty, "field 'tvPoDetailsBoxQty'");
    view = finder.findRequiredView(source, R.id.tv_po_details_arrival_time, "field 'tvPoDetailsArrivalTime' and method 'onClick'");
    target.tvPoDetailsArrivalTime = finder.castView(view, R.id.tv_po_details_arrival_time, "field 'tvPoDetailsArrivalTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_memo, "field 'tvPoDetailsMemo' and method 'onClick'");
    target.tvPoDetailsMemo = finder.castView(view, R.id.tv_po_details_memo, "field 'tvPoDetailsMemo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_status, "field 'tvPoDetailsStatus'");
    target.tvPoDetailsStatus = finder.castView(view, R.id.tv_po_details_status, "field 'tvPoDetailsStatus'");
    view = finder.findRequiredView(source, R.id.rcv_po_details_products, "field 'rcvPoDetailsProducts'");
    target.rcvPoDetailsProducts = finder.castView(view, R.id.rcv_po_details_products, "field 'rcvPoDetailsProducts'");
    view = finder.findRequiredView(source, R.id.ll_po_details_operate, "field 'llPoDetailsOperate'");
    target.llPoDetailsOperate = finder.castView(view, R.id.ll_po_details_operate, "field 'llPoDetailsOperate'");
    view = finder.findRequiredView(source, R.id.tv_po_details_warehouse, "field 'tvPoDetailsWarehouse' and method 'onClick'");
    target.tvPoDetailsWarehouse = finder.castView(view, R.id.tv_po_details_warehouse, "field 'tvPoDetailsWarehouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_details_area, "field 'tvPoDetailsArea' and method 'onClick'");
    target.tvPoDetailsArea = finder.castView(view, R.id.tv_po_details_area, "field 'tvPoDetailsArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add icon has only a method binding, so the view is found but kept in no field, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_po_details_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners attached in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvPoDetailsPoid = null;
    target.tvPoDetailsVendor = null;
    target.tvPoDetailsPurchase = null;
    target.tvPoDetailsBoxQty = null;
    target.tvPoDetailsArrivalTime = null;
    target.tvPoDetailsMemo = null;
    target.tvPoDetailsStatus = null;
    target.rcvPoDetailsProducts = null;
    target.llPoDetailsOperate = null;
    target.tvPoDetailsWarehouse = null;
    target.tvPoDetailsArea = null;
  }
}
