/*
 * Wires the views of a SalePerformanceFragment layout into the fragment's fields and sends their
 * clicks to the fragment's onClick. bind looks up each id in source, casts the view to the field's
 * widget type and stores it on the target. For the seven clickable ids it also attaches a
 * debounced listener. unbind sets the twenty-one fields back to null but leaves the listeners on
 * the views. bind has to run after the layout is inflated and before the fragment touches any
 * bound field.
 */
package com.bravoro.erp.workspace.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;

/**
 * The type is generic over T, so this binder serves SalePerformanceFragment and any subclass of
 * it. Because it writes the fields directly, those fields must not be private in the fragment.
 */
public class SalePerformanceFragment$$ViewBinder<T extends SalePerformanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view later does not change what a listener calls.
    View view;
    view = finder.findRequiredView(source, R.id.workspace_static_date_left_arrow, "field 'leftArrow' and method 'onClick'");
    target.leftArrow = (ImageView) finder.castView(view, R.id.workspace_static_date_left_arrow, "field 'leftArrow'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being dispatched, then forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners go to the same target.onClick, which tells them apart by view id, so
        // a new clickable id needs a case there too.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_last_day, "field 'lastDay'");
    target.lastDay = (TextView) finder.castView(view, R.id.workspace_static_date_last_day, "field 'lastDay'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_last_day_time, "field 'lastTime'");
    target.lastTime = (TextView) finder.castView(view, R.id.workspace_static_date_last_day_time, "field 'lastTime'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_current_time, "field 'currentTime'");
    target.currentTime = (TextView) finder.castView(view, R.id.workspace_static_date_current_time, "field 'currentTime'");
    // The whole current-date row is clickable, not only its text. It opens the day or month
    // selector in the fragment.
    view = finder.findRequiredView(source, R.id.workspace_static_date_current_time_ll, "field 'currentTimeLl' and method 'onClick'");
    target.currentTimeLl = (LinearLayout) finder.castView(view, R.id.workspace_static_date_current_time_ll, "field 'currentTimeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_right_arrow, "field 'rightArrow' and method 'onClick'");
    target.rightArrow = (ImageView) finder.castView(view, R.id.workspace_static_date_right_arrow, "field 'rightArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_next_day, "field 'nextDay'");
    target.nextDay = (TextView) finder.castView(view, R.id.workspace_static_date_next_day, "field 'nextDay'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_next_day_time, "field 'nextTime'");
    target.nextTime = (TextView) finder.castView(view, R.id.workspace_static_date_next_day_time, "field 'nextTime'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_rl, "field 'dateRl'");
    target.dateRl = (RelativeLayout) finder.castView(view, R.id.workspace_static_date_rl, "field 'dateRl'");
    view = finder.findRequiredView(source, R.id.workspace_sale_amount_img, "field 'amountImg'");
    target.amountImg = (ImageView) finder.castView(view, R.id.workspace_sale_amount_img, "field 'amountImg'");
    view = finder.findRequiredView(source, R.id.workspace_store_num_img, "field 'storeImg'");
    target.storeImg = (ImageView) finder.castView(view, R.id.workspace_store_num_img, "field 'storeImg'");
    view = finder.findRequiredView(source, R.id.workspace_new_store_num_img, "field 'newStoreImg'");
    target.newStoreImg = (ImageView) finder.castView(view, R.id.workspace_new_store_num_img, "field 'newStoreImg'");
    view = finder.findRequiredView(source, R.id.workspace_sale_rcv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.workspace_sale_rcv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.workspace_picker, "field 'wheelPicker'");
    target.wheelPicker = (WheelPicker) finder.castView(view, R.id.workspace_picker, "field 'wheelPicker'");
    // The picker text is both a field and the picker's confirm button; its click applies the
    // highlighted wheel month.
    view = finder.findRequiredView(source, R.id.workspace_picker_tv, "field 'tvPickerView' and method 'onClick'");
    target.tvPickerView = (TextView) finder.castView(view, R.id.workspace_picker_tv, "field 'tvPickerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_picker_ll, "field 'llPickerView'");
    target.llPickerView = (LinearLayout) finder.castView(view, R.id.workspace_picker_ll, "field 'llPickerView'");
    view = finder.findRequiredView(source, R.id.workspace_sale_total_amount, "field 'totalAmount'");
    target.totalAmount = (TextView) finder.castView(view, R.id.workspace_sale_total_amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.workspace_total_sale_store, "field 'totalStore'");
    target.totalStore = (TextView) finder.castView(view, R.id.workspace_total_sale_store, "field 'totalStore'");
    view = finder.findRequiredView(source, R.id.workspace_total_unit_price, "field 'totalPrice'");
    target.totalPrice = (TextView) finder.castView(view, R.id.workspace_total_unit_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.workspace_total_new_store, "field 'totalNewStore'");
    target.totalNewStore = (TextView) finder.castView(view, R.id.workspace_total_new_store, "field 'totalNewStore'");
    // This is the pull-to-refresh container whose listener drives every data load in the fragment.
    view = finder.findRequiredView(source, R.id.workspace_sale_refresh, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.workspace_sale_refresh, "field 'xRefreshView'");
    // The three sort headers have no field in the fragment. Only a listener is attached here, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.workspace_sale_amount_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_store_num_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_new_store_num_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment holds no view references once its view
   * is gone. Any use of a field after this point throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.leftArrow = null;
    target.lastDay = null;
    target.lastTime = null;
    target.currentTime = null;
    target.currentTimeLl = null;
    target.rightArrow = null;
    target.nextDay = null;
    target.nextTime = null;
    target.dateRl = null;
    target.amountImg = null;
    target.storeImg = null;
    target.newStoreImg = null;
    target.recyclerView = null;
    target.wheelPicker = null;
    target.tvPickerView = null;
    target.llPickerView = null;
    target.totalAmount = null;
    target.totalStore = null;
    target.totalPrice = null;
    target.totalNewStore = null;
    target.xRefreshView = null;
  }
}
