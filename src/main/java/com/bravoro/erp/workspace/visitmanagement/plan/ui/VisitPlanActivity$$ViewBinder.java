/*
 * Wires the views of VisitPlanActivity's layout into its fields and click handlers, in the shape
 * ButterKnife's ViewBinder contract expects. bind finds each view by resource id in the given
 * source through the Finder, casts it to the field's declared type and stores it on the target. It
 * then attaches click listeners that forward to the activity's selectManager and onClick methods.
 * unbind clears the same view fields, so the activity must not touch them before bind or after
 * unbind.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.widget.TagsFlowLayout;

/**
 * Generic over T so the same binder serves VisitPlanActivity and any subclass; ButterKnife locates
 * it by the $$ViewBinder suffix on the target's class name.
 */
public class VisitPlanActivity$$ViewBinder<T extends VisitPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup: each view is read into it and cast into its
    // field before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure; castView then converts to the field's type, here LinearLayout, so a
    // view of another type fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
    target.orderListTabLlBar = finder.castView(view, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
    view = finder.findRequiredView(source, R.id.ll_po_detail_title, "field 'll_Title'");
    target.ll_Title = finder.castView(view, R.id.ll_po_detail_title, "field 'll_Title'");
    view = finder.findRequiredView(source, R.id.tv_po_detail_basic_info, "field 'tv_Title1'");
    target.tv_Title1 = finder.castView(view, R.id.tv_po_detail_basic_info, "field 'tv_Title1'");
    view = finder.findRequiredView(source, R.id.tv_po_detail_product_list, "field 'tv_Title2'");
    target.tv_Title2 = finder.castView(view, R.id.tv_po_detail_product_list, "field 'tv_Title2'");
    view = finder.findRequiredView(source, R.id.vp_container, "field 'vp_Container'");
    target.vp_Container = finder.castView(view, R.id.vp_container, "field 'vp_Container'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
    target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
    // The four tag containers are TagsFlowLayout instances that the activity fills with tags only
    // after its view setup has finished.
    view = finder.findRequiredView(source, R.id.id_status_tags, "field 'statusTagsView'");
    target.statusTagsView = finder.castView(view, R.id.id_status_tags, "field 'statusTagsView'");
    view = finder.findRequiredView(source, R.id.id_store_tags, "field 'storeTagsView'");
    target.storeTagsView = finder.castView(view, R.id.id_store_tags, "field 'storeTagsView'");
    view = finder.findRequiredView(source, R.id.id_source_tags, "field 'sourceTagsView'");
    target.sourceTagsView = finder.castView(view, R.id.id_source_tags, "field 'sourceTagsView'");
    view = finder.findRequiredView(source, R.id.id_circle_tags, "field 'circleTagsView'");
    target.circleTagsView = finder.castView(view, R.id.id_circle_tags, "field 'circleTagsView'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.et_contact, "field 'etContact'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    view = finder.findRequiredView(source, R.id.tv_customer_title, "field 'tvCustomerTitle'");
    target.tvCustomerTitle = finder.castView(view, R.id.tv_customer_title, "field 'tvCustomerTitle'");
    view = finder.findRequiredView(source, R.id.ll_customer_title, "field 'llCustomerTitle'");
    target.llCustomerTitle = finder.castView(view, R.id.ll_customer_title, "field 'llCustomerTitle'");
    view = finder.findRequiredView(source, R.id.tv_store_title, "field 'tvStoreTitle'");
    target.tvStoreTitle = finder.castView(view, R.id.tv_store_title, "field 'tvStoreTitle'");
    view = finder.findRequiredView(source, R.id.ll_store_title, "field 'llStoreTitle'");
    target.llStoreTitle = finder.castView(view, R.id.ll_store_title, "field 'llStoreTitle'");
    // This id binds no field; the view is looked up only to receive a listener, and the quoted
    // text names the method the listener calls.
    view = finder.findRequiredView(source, R.id.rl_customer_manager, "method 'selectManager'");
    // DebouncingOnClickListener ignores a repeat click that lands before it re-enables itself on
    // the next main-thread post, so a quick double tap calls selectManager once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectManager();
      }
    });
    // Both drawer buttons share the activity's onClick and pass the clicked view, so the activity
    // tells reset from query by that view's id.
    view = finder.findRequiredView(source, R.id.drawer_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the 22 fields that bind sets, in the same order.
    target.orderListTabLlBar = null;
    target.ll_Title = null;
    target.tv_Title1 = null;
    target.tv_Title2 = null;
    target.vp_Container = null;
    target.drawerLayout = null;
    target.drawerContent = null;
    target.llTest = null;
    target.statusTagsView = null;
    target.storeTagsView = null;
    target.sourceTagsView = null;
    target.circleTagsView = null;
    target.tvStock = null;
    target.etStoreName = null;
    target.etContact = null;
    target.etPhone = null;
    target.etAddress = null;
    target.tvManagerName = null;
    target.tvCustomerTitle = null;
    target.llCustomerTitle = null;
    target.tvStoreTitle = null;
    target.llStoreTitle = null;
  }
}
