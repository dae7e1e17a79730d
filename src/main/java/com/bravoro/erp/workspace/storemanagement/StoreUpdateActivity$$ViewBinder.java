/*
 * Connects StoreUpdateActivity's views to its fields and click handlers. bind finds each view by
 * resource id in source, casts it to the field's type and stores it on target. For the clickable
 * views it also attaches a listener that forwards the click to onClick, onClicks or
 * locationRefresh. unbind sets every field that bind assigned back to null, so the activity stops
 * holding its views.
 */
package com.bravoro.erp.workspace.storemanagement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * Typed on T so it binds StoreUpdateActivity or any subclass of it, writing straight into the
 * activity's package-visible fields.
 */
public class StoreUpdateActivity$$ViewBinder<T extends StoreUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reference is reused for each view: fetch it, cast it into the field, then, for
    // clickable ids, set a listener on the same reference.
    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field in that error, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_hide_input, "field 'llHideInput'");
    target.llHideInput = finder.castView(view, R.id.ll_hide_input, "field 'llHideInput'");
    view = finder.findRequiredView(source, R.id.tv_customer_id, "field 'tvCustomerId'");
    target.tvCustomerId = finder.castView(view, R.id.tv_customer_id, "field 'tvCustomerId'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    // The description names both the field and the method because this view also gets a click
    // handler; the text only appears in error messages.
    view = finder.findRequiredView(source, R.id.tv_department_name, "field 'tvDepartmentName' and method 'onClick'");
    target.tvDepartmentName = finder.castView(view, R.id.tv_department_name, "field 'tvDepartmentName'");
    // DebouncingOnClickListener guards against repeated clicks in quick succession before
    // forwarding, so a fast double tap does not open the same dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view routed here shares one handler that switches on the view id, so a new
        // clickable id also needs a case in onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName' and method 'onClick'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.et_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.et_contact, "field 'etContact'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sku, "field 'tvSku' and method 'onClick'");
    target.tvSku = finder.castView(view, R.id.tv_sku, "field 'tvSku'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onClick'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict' and method 'onClick'");
    target.tvDistrict = finder.castView(view, R.id.tv_district, "field 'tvDistrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onClick'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The store image and the take-photo row go to onClicks, a handler separate from onClick.
    view = finder.findRequiredView(source, R.id.sdv_store_image, "field 'sdvStoreImage' and method 'onClicks'");
    target.sdvStoreImage = finder.castView(view, R.id.sdv_store_image, "field 'sdvStoreImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_take_photo, "field 'llTakePhoto' and method 'onClicks'");
    target.llTakePhoto = finder.castView(view, R.id.ll_take_photo, "field 'llTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The two RelativeLayouts are bound as fields only, with no listener.
    view = finder.findRequiredView(source, R.id.rl_customer_age, "field 'rlCustomerAge'");
    target.rlCustomerAge = finder.castView(view, R.id.rl_customer_age, "field 'rlCustomerAge'");
    view = finder.findRequiredView(source, R.id.rl_customer_manager, "field 'rlCustomerManager'");
    target.rlCustomerManager = finder.castView(view, R.id.rl_customer_manager, "field 'rlCustomerManager'");
    // locationRefresh takes no argument, so this listener ignores the clicked view p0.
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'locationRefresh'");
    target.ivRefresh = finder.castView(view, R.id.iv_refresh, "field 'ivRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationRefresh();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tel_title, "field 'tvTelTitle' and method 'onClick'");
    target.tvTelTitle = finder.castView(view, R.id.tv_tel_title, "field 'tvTelTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the debounced listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llHideInput = null;
    target.tvCustomerId = null;
    target.tvCustomerName = null;
    target.tvDepartmentName = null;
    target.tvManagerName = null;
    target.etStoreName = null;
    target.etContact = null;
    target.etPhone = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvArea = null;
    target.tvSku = null;
    target.tvGrade = null;
    target.tvDistrict = null;
    target.etAddress = null;
    target.tvAge = null;
    target.sdvStoreImage = null;
    target.llTakePhoto = null;
    target.rlCustomerAge = null;
    target.rlCustomerManager = null;
    target.ivRefresh = null;
    target.tvTelTitle = null;
  }
}
