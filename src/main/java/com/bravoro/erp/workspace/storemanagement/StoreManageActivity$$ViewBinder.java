/*
 * Binds StoreManageActivity's view fields to views looked up by resource id in a source object,
 * attaches click handlers that forward to the activity's onClick, selectManager and twoButtonClick
 * methods, and clears those fields again on unbind. bind must run before the activity touches any
 * of the fields. Every lookup is required, so an absent id or a wrong view type stops binding
 * instead of leaving a null field. unbind only nulls fields: the listeners set on the views stay
 * attached and keep a reference to the target.
 */
package com.bravoro.erp.workspace.storemanagement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * T is bounded by StoreManageActivity so the binder can write the activity's package-private view
 * fields directly and call its click methods without casts.
 */
public class StoreManageActivity$$ViewBinder<T extends StoreManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views come from, such as an activity or a view, and source is the object it
   * searches. The quoted string after each id is only a description used in the error raised when
   * a view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field takes the same two steps: findRequiredView fails when the id is absent, then
    // castView converts the result to the field's declared type and fails on a mismatch.
    view = finder.findRequiredView(source, R.id.message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view = finder.findRequiredView(source, R.id.rv_store, "field 'rvStore'");
    target.rvStore = finder.castView(view, R.id.rv_store, "field 'rvStore'");
    view = finder.findRequiredView(source, R.id.store_ptr_frame, "field 'storePtrFrame'");
    target.storePtrFrame = finder.castView(view, R.id.store_ptr_frame, "field 'storePtrFrame'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
    target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
    // Five status labels share one target.onClick, so the activity has to switch on the clicked
    // view's id. The view variable is reused for each lookup, so the listener must be attached
    // before view is reassigned.
    view = finder.findRequiredView(source, R.id.tv_ct_valid, "field 'tvCtValid' and method 'onClick'");
    target.tvCtValid = finder.castView(view, R.id.tv_ct_valid, "field 'tvCtValid'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap toggles a filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ct_not_valid, "field 'tvCtNotValid' and method 'onClick'");
    target.tvCtNotValid = finder.castView(view, R.id.tv_ct_not_valid, "field 'tvCtNotValid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ct_wait_valid, "field 'tvCtWaitValid' and method 'onClick'");
    target.tvCtWaitValid = finder.castView(view, R.id.tv_ct_wait_valid, "field 'tvCtWaitValid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_normal, "field 'tvStoreNormal' and method 'onClick'");
    target.tvStoreNormal = finder.castView(view, R.id.tv_store_normal, "field 'tvStoreNormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_close, "field 'tvStoreClose' and method 'onClick'");
    target.tvStoreClose = finder.castView(view, R.id.tv_store_close, "field 'tvStoreClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field is named rlSelectManager while its id is rl_customer_manager. Its listener calls
    // selectManager without passing the view because that method takes no argument.
    view = finder.findRequiredView(source, R.id.rl_customer_manager, "field 'rlSelectManager' and method 'selectManager'");
    target.rlSelectManager = finder.castView(view, R.id.rl_customer_manager, "field 'rlSelectManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectManager();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_store_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.et_contact, "field 'etContact'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_distance, "field 'etDistance'");
    target.etDistance = finder.castView(view, R.id.et_distance, "field 'etDistance'");
    // drawer_left and drawer_right have no field, so only a listener is attached and unbind has
    // nothing to clear for them. Both go to twoButtonClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.drawer_left, "method 'twoButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.twoButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_right, "method 'twoButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.twoButtonClick(p0);
      }
    });
  }

  /**
   * Nulls every field assigned in bind so the activity stops holding its views. The click
   * listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvMessage = null;
    target.llMessage = null;
    target.rvStore = null;
    target.storePtrFrame = null;
    target.drawerLayout = null;
    target.drawerContent = null;
    target.llTest = null;
    target.tvCtValid = null;
    target.tvCtNotValid = null;
    target.tvCtWaitValid = null;
    target.tvStoreNormal = null;
    target.tvStoreClose = null;
    target.rlSelectManager = null;
    target.tvManagerName = null;
    target.tvStock = null;
    target.etName = null;
    target.etContact = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etDistance = null;
  }
}
