/*
 * Wires the views of a DptPerformanceFragment layout into its fields and routes taps to its single
 * onClick method. bind looks up each view id in the source, stores the cast view in the matching
 * field and, for the seven tappable ids, installs a debouncing listener that forwards to
 * target.onClick, which tells the taps apart by view id. unbind clears the same twenty-one fields,
 * so the fields are usable only between bind and unbind.
 */
package com.bravoro.erp.workspace.department;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * T is bounded to DptPerformanceFragment so the binder can write its package-private view fields
 * and call onClick directly.
 */
public class DptPerformanceFragment$$ViewBinder<T extends DptPerformanceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required: findRequiredView fails when an id is missing from the layout, and
   * the quoted description names the field or method that needed it, so the error points at the
   * binding that broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts to the field's declared type, an ImageView here, and reuses the
    // description when the view's real type does not match.
    view = finder.findRequiredView(source, R.id.workspace_static_date_left_arrow, "field 'leftArrow' and method 'onClick'");
    target.leftArrow = finder.castView(view, R.id.workspace_static_date_left_arrow, "field 'leftArrow'");
    // The debouncing listener drops a repeat tap that lands before the previous one has been
    // handled, so two near-simultaneous taps on an arrow run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_last_day, "field 'lastDay'");
    target.lastDay = finder.castView(view, R.id.workspace_static_date_last_day, "field 'lastDay'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_last_day_time, "field 'lastTime'");
    target.lastTime = finder.castView(view, R.id.workspace_static_date_last_day_time, "field 'lastTime'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_current_time, "field 'currentTime'");
    target.currentTime = finder.castView(view, R.id.workspace_static_date_current_time, "field 'currentTime'");
    // currentTimeLl is both a field and a tap target; in onClick it opens the date screen in daily
    // mode or shows the month picker in monthly mode.
    view = finder.findRequiredView(source, R.id.workspace_static_date_current_time_ll, "field 'currentTimeLl' and method 'onClick'");
    target.currentTimeLl = finder.castView(view, R.id.workspace_static_date_current_time_ll, "field 'currentTimeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_right_arrow, "field 'rightArrow' and method 'onClick'");
    target.rightArrow = finder.castView(view, R.id.workspace_static_date_right_arrow, "field 'rightArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_next_day, "field 'nextDay'");
    target.nextDay = finder.castView(view, R.id.workspace_static_date_next_day, "field 'nextDay'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_next_day_time, "field 'nextTime'");
    target.nextTime = finder.castView(view, R.id.workspace_static_date_next_day_time, "field 'nextTime'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_rl, "field 'dateRl'");
    target.dateRl = finder.castView(view, R.id.workspace_static_date_rl, "field 'dateRl'");
    view = finder.findRequiredView(source, R.id.workspace_dpt_amount_img, "field 'amountImg'");
    target.amountImg = finder.castView(view, R.id.workspace_dpt_amount_img, "field 'amountImg'");
    view = finder.findRequiredView(source, R.id.workspace_store_num_img, "field 'storeImg'");
    target.storeImg = finder.castView(view, R.id.workspace_store_num_img, "field 'storeImg'");
    view = finder.findRequiredView(source, R.id.workspace_new_store_num_img, "field 'newStoreImg'");
    target.newStoreImg = finder.castView(view, R.id.workspace_new_store_num_img, "field 'newStoreImg'");
    view = finder.findRequiredView(source, R.id.workspace_dpt_rcv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.workspace_dpt_rcv, "field 'recyclerView'");
    // The picker text confirms a month choice; its tap reaches onClick, which hands off to
    // selectPickerDate.
    view = finder.findRequiredView(source, R.id.workspace_picker_tv, "field 'tvPickerView' and method 'onClick'");
    target.tvPickerView = finder.castView(view, R.id.workspace_picker_tv, "field 'tvPickerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wheelPicker and llPickerView get no listener here; the fragment adds its own item-selected
    // listener to wheelPicker and toggles llPickerView's visibility itself.
    view = finder.findRequiredView(source, R.id.workspace_picker, "field 'wheelPicker'");
    target.wheelPicker = finder.castView(view, R.id.workspace_picker, "field 'wheelPicker'");
    view = finder.findRequiredView(source, R.id.workspace_picker_ll, "field 'llPickerView'");
    target.llPickerView = finder.castView(view, R.id.workspace_picker_ll, "field 'llPickerView'");
    view = finder.findRequiredView(source, R.id.workspace_sale_total_amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.workspace_sale_total_amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.workspace_total_sale_store, "field 'totalStore'");
    target.totalStore = finder.castView(view, R.id.workspace_total_sale_store, "field 'totalStore'");
    view = finder.findRequiredView(source, R.id.workspace_total_unit_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.workspace_total_unit_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.workspace_total_new_store, "field 'totalNewStore'");
    target.totalNewStore = finder.castView(view, R.id.workspace_total_new_store, "field 'totalNewStore'");
    view = finder.findRequiredView(source, R.id.workspace_dpt_refresh, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.workspace_dpt_refresh, "field 'xRefreshView'");
    // The three sort headers get listeners but no field, because onClick only needs their ids to
    // decide which column's sort order to toggle.
    view = finder.findRequiredView(source, R.id.workspace_dpt_amount_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_store_num_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_new_store_num_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls exactly the twenty-one fields that bind assigned; the three header views were
   * never stored, so they have nothing to clear.
   */
  @Override public void unbind(T target) {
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
    target.tvPickerView = null;
    target.wheelPicker = null;
    target.llPickerView = null;
    target.totalAmount = null;
    target.totalStore = null;
    target.totalPrice = null;
    target.totalNewStore = null;
    target.xRefreshView = null;
  }
}
