/*
 * Wires the views of StoreDetailsActivity's layout into its fields and routes taps to its onClick.
 * bind looks up eighteen views by id in source, casts each to its field's type and assigns it.
 * Four of them, the store image and the contact, customer account and customer manager rows, also
 * get a listener that passes the tapped view to target.onClick, which switches on its id. unbind
 * clears the same eighteen fields.
 */
package com.bravoro.erp.workspace.storemanagement;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class StoreDetailsActivity$$ViewBinder<T extends com.bravoro.erp.workspace.storemanagement.StoreDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when the id is absent from source, so every
   * id listed here must exist in the activity's layout; castView fails the same way if the view is
   * not of the field's type, e.g. sdv_store_image must be a SimpleDraweeView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is looked up once and used for both the field and the listener, so the field and
    // the click source are the same object.
    view = finder.findRequiredView(source, R.id.sdv_store_image, "field 'sdvStoreImage' and method 'onClick'");
    target.sdvStoreImage = finder.castView(view, R.id.sdv_store_image, "field 'sdvStoreImage'");
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, so a double tap does not open two image screens or two dial dialogs.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and assigned.
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tvStoreAddress'");
    target.tvStoreAddress = finder.castView(view, R.id.tv_store_address, "field 'tvStoreAddress'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'onClick'");
    target.llContact = finder.castView(view, R.id.ll_contact, "field 'llContact'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_is_valid, "field 'tvIsValid'");
    target.tvIsValid = finder.castView(view, R.id.tv_is_valid, "field 'tvIsValid'");
    view = finder.findRequiredView(source, R.id.tv_store_type, "field 'tvStoreType'");
    target.tvStoreType = finder.castView(view, R.id.tv_store_type, "field 'tvStoreType'");
    view = finder.findRequiredView(source, R.id.tv_business_area, "field 'tvBusinessArea'");
    target.tvBusinessArea = finder.castView(view, R.id.tv_business_area, "field 'tvBusinessArea'");
    view = finder.findRequiredView(source, R.id.tv_store_grade, "field 'tvStoreGrade'");
    target.tvStoreGrade = finder.castView(view, R.id.tv_store_grade, "field 'tvStoreGrade'");
    view = finder.findRequiredView(source, R.id.tv_custome_id, "field 'tvCustomeId'");
    target.tvCustomeId = finder.castView(view, R.id.tv_custome_id, "field 'tvCustomeId'");
    // Like the contact row, the account row is both a field and a click source, so dialPhone can
    // disable this exact view while its dialog is open.
    view = finder.findRequiredView(source, R.id.ll_customer_account, "field 'llCustomerAccount' and method 'onClick'");
    target.llCustomerAccount = finder.castView(view, R.id.ll_customer_account, "field 'llCustomerAccount'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_department_name, "field 'tvDepartmentName'");
    target.tvDepartmentName = finder.castView(view, R.id.tv_department_name, "field 'tvDepartmentName'");
    view = finder.findRequiredView(source, R.id.tv_username_phone, "field 'tvUsernamePhone'");
    target.tvUsernamePhone = finder.castView(view, R.id.tv_username_phone, "field 'tvUsernamePhone'");
    view = finder.findRequiredView(source, R.id.ll_customer_manager, "field 'llCustomerManager' and method 'onClick'");
    target.llCustomerManager = finder.castView(view, R.id.ll_customer_manager, "field 'llCustomerManager'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_sku, "field 'tvSku'");
    target.tvSku = finder.castView(view, R.id.tv_sku, "field 'tvSku'");
  }

  /**
   * Drops the activity's references to the views; the click listeners set in bind stay on the
   * views and are not removed here.
   */
  @Override public void unbind(T target) {
    target.sdvStoreImage = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvContact = null;
    target.llContact = null;
    target.tvAddress = null;
    target.tvIsValid = null;
    target.tvStoreType = null;
    target.tvBusinessArea = null;
    target.tvStoreGrade = null;
    target.tvCustomeId = null;
    target.llCustomerAccount = null;
    target.tvCustomerName = null;
    target.tvDepartmentName = null;
    target.tvUsernamePhone = null;
    target.llCustomerManager = null;
    target.tvAge = null;
    target.tvSku = null;
  }
}
