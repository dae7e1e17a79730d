/*
 * Binds the delivery-details screen's views and click handlers onto a StatisticalTablesActivity,
 * as ButterKnife does for each @Bind and @OnClick field in that class. bind looks up each view by
 * its resource id in the given source, casts it to the type of the matching field, and stores it.
 * Four views also get click listeners that call the activity's callDialog, confirm,
 * jumpToCustomerDetails and callCustomerService. unbind clears the same fields, so it must run
 * only after bind.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class StatisticalTablesActivity$$ViewBinder<T extends StatisticalTablesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so the inflated layout must contain every id listed here. The
   * view is found first and then cast to the field's declared type, such as a TextView, a Button
   * or the LinkageTable. The quoted description names the field, and for clickable views also the
   * method, so that a missing view or a wrong type can be reported by name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_delivery_name, "field 'tvDeliveryName'");
    target.tvDeliveryName = finder.castView(view, R.id.tv_delivery_name, "field 'tvDeliveryName'");
    view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    target.tvDeliveryTime = finder.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    view = finder.findRequiredView(source, R.id.tv_delivery_phone, "field 'tvDeliveryPhone'");
    target.tvDeliveryPhone = finder.castView(view, R.id.tv_delivery_phone, "field 'tvDeliveryPhone'");
    // This id is both stored in a field and used for a click handler, so the one lookup serves
    // both. That is why its description names the field and the method together.
    view = finder.findRequiredView(source, R.id.bt_call_custom_phone, "field 'btCallCustomPhone' and method 'callDialog'");
    target.btCallCustomPhone = finder.castView(view, R.id.bt_call_custom_phone, "field 'btCallCustomPhone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'");
    target.tvDeliveryAddress = finder.castView(view, R.id.tv_delivery_address, "field 'tvDeliveryAddress'");
    view = finder.findRequiredView(source, R.id.tv_delivery_money_total, "field 'tvDeliveryMoneyTotal'");
    target.tvDeliveryMoneyTotal = finder.castView(view, R.id.tv_delivery_money_total, "field 'tvDeliveryMoneyTotal'");
    view = finder.findRequiredView(source, R.id.tv_coupon_pay, "field 'tvCouponPay'");
    target.tvCouponPay = finder.castView(view, R.id.tv_coupon_pay, "field 'tvCouponPay'");
    view = finder.findRequiredView(source, R.id.tv_points_pay, "field 'tvPointsPay'");
    target.tvPointsPay = finder.castView(view, R.id.tv_points_pay, "field 'tvPointsPay'");
    view = finder.findRequiredView(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'");
    target.tvDeliveryMoney = finder.castView(view, R.id.tv_delivery_money, "field 'tvDeliveryMoney'");
    view = finder.findRequiredView(source, R.id.tv_select_balance, "field 'tvSelectBalance' and method 'confirm'");
    target.tvSelectBalance = finder.castView(view, R.id.tv_select_balance, "field 'tvSelectBalance'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_should_pay_title, "field 'tvShouldPayTitle'");
    target.tvShouldPayTitle = finder.castView(view, R.id.tv_should_pay_title, "field 'tvShouldPayTitle'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_yuan, "field 'tvShouldPayYuan'");
    target.tvShouldPayYuan = finder.castView(view, R.id.tv_should_pay_yuan, "field 'tvShouldPayYuan'");
    view = finder.findRequiredView(source, R.id.rl_place_order_bottom, "field 'rlPlaceOrderBottom'");
    target.rlPlaceOrderBottom = finder.castView(view, R.id.rl_place_order_bottom, "field 'rlPlaceOrderBottom'");
    view = finder.findRequiredView(source, R.id.layout_no_content, "field 'layoutNoContent'");
    target.layoutNoContent = finder.castView(view, R.id.layout_no_content, "field 'layoutNoContent'");
    view = finder.findRequiredView(source, R.id.tv_no_content, "field 'tvNoContent'");
    target.tvNoContent = finder.castView(view, R.id.tv_no_content, "field 'tvNoContent'");
    // The table is cast to the library's LinkageTable type, so the view with this id in the layout
    // must be that widget or a subclass of it.
    view = finder.findRequiredView(source, R.id.linkage_table, "field 'linkageTable'");
    target.linkageTable = finder.castView(view, R.id.linkage_table, "field 'linkageTable'");
    view = finder.findRequiredView(source, R.id.ll_customer_details, "field 'llCustomerDetails' and method 'jumpToCustomerDetails'");
    target.llCustomerDetails = finder.castView(view, R.id.ll_customer_details, "field 'llCustomerDetails'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToCustomerDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    view = finder.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'callCustomerService'");
    target.tvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callCustomerService();
      }
    });
  }

  /**
   * Only the view fields are set back to null. The click listeners set in bind stay attached to
   * their views, because nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.tvDeliveryName = null;
    target.tvDeliveryTime = null;
    target.tvDeliveryPhone = null;
    target.btCallCustomPhone = null;
    target.tvDeliveryAddress = null;
    target.tvDeliveryMoneyTotal = null;
    target.tvCouponPay = null;
    target.tvPointsPay = null;
    target.tvDeliveryMoney = null;
    target.tvSelectBalance = null;
    target.tvShouldPayTitle = null;
    target.tvUnit = null;
    target.tvShouldPay = null;
    target.tvShouldPayYuan = null;
    target.rlPlaceOrderBottom = null;
    target.layoutNoContent = null;
    target.tvNoContent = null;
    target.linkageTable = null;
    target.llCustomerDetails = null;
    target.tvRemarks = null;
    target.tvCustomerService = null;
  }
}
