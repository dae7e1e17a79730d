/*
 * Connects AllVisitActivity's view fields and click handlers to the views of an inflated layout
 * for the ButterKnife runtime. bind looks up each id in source, casts the view to the field's
 * declared type and stores it on the target. For the customer-manager row, both drawer buttons and
 * both bottom plan buttons, it also installs a click listener that calls back into the activity.
 * unbind clears the same fields, so it is meant to run after bind, once the views are no longer in
 * use.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * The type bound T lets this binder serve the activity or any subclass of it, because every field
 * and method used below is reached through the target.
 */
public class AllVisitActivity$$ViewBinder<T extends AllVisitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, and finder decides how views are looked up in source. Every lookup here is
   * required: findRequiredView fails with an error naming the quoted field when the id is missing,
   * and castView fails the same way when the view's class does not fit the field. A layout change
   * must therefore keep each of these ids present and of a matching type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_visit, "field 'rvVisit'");
    target.rvVisit = finder.castView(view, R.id.recommend_visit, "field 'rvVisit'");
    view = finder.findRequiredView(source, R.id.recommend_ptr_frame, "field 'visitPtrFrame'");
    target.visitPtrFrame = finder.castView(view, R.id.recommend_ptr_frame, "field 'visitPtrFrame'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.id_status_tags, "field 'idStatusTags'");
    target.idStatusTags = finder.castView(view, R.id.id_status_tags, "field 'idStatusTags'");
    view = finder.findRequiredView(source, R.id.id_store_tags, "field 'idStoreTags'");
    target.idStoreTags = finder.castView(view, R.id.id_store_tags, "field 'idStoreTags'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    // This row is both a bound field and a click target, so the description names both, and the
    // listener goes on the same view that was just found.
    view = finder.findRequiredView(source, R.id.rl_customer_manager, "field 'rlCustomerManager' and method 'selectManager'");
    target.rlCustomerManager = finder.castView(view, R.id.rl_customer_manager, "field 'rlCustomerManager'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a quick double tap calls selectManager only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectManager();
      }
    });
    view = finder.findRequiredView(source, R.id.id_circle_tags, "field 'idCircleTags'");
    target.idCircleTags = finder.castView(view, R.id.id_circle_tags, "field 'idCircleTags'");
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.et_contact, "field 'etContact'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_distance, "field 'etDistance'");
    target.etDistance = finder.castView(view, R.id.et_distance, "field 'etDistance'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
    target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
    view = finder.findRequiredView(source, R.id.drawer_left, "field 'drawerLeft' and method 'onClick'");
    target.drawerLeft = finder.castView(view, R.id.drawer_left, "field 'drawerLeft'");
    // Both drawer buttons share onClick, which tells them apart by view id, so the view p0 passed
    // on must be the clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_right, "field 'drawerRight' and method 'onClick'");
    target.drawerRight = finder.castView(view, R.id.drawer_right, "field 'drawerRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.plan_left, "field 'planLeft' and method 'onBottomClick'");
    target.planLeft = finder.castView(view, R.id.plan_left, "field 'planLeft'");
    // The bottom buttons likewise share onBottomClick, which switches on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.plan_right, "field 'planRight' and method 'onBottomClick'");
    target.planRight = finder.castView(view, R.id.plan_right, "field 'planRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
  }

  /**
   * Drops the activity's references to all twenty-two bound views, in the order bind set them.
   * Listeners installed in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.rvVisit = null;
    target.visitPtrFrame = null;
    target.tvStock = null;
    target.idStatusTags = null;
    target.idStoreTags = null;
    target.tvManagerName = null;
    target.rlCustomerManager = null;
    target.idCircleTags = null;
    target.etStoreName = null;
    target.etContact = null;
    target.etPhone = null;
    target.etDistance = null;
    target.etAddress = null;
    target.llTest = null;
    target.drawerLeft = null;
    target.drawerRight = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.planLeft = null;
    target.planRight = null;
    target.tvMessage = null;
    target.llMessage = null;
  }
}
