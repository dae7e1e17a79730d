/*
 * Binds the customer performance fragment's views to its fields and its click handler. bind looks
 * up each id in the source through the Finder, casts the view to the field's type and stores it on
 * the target. Seven views also get a debouncing listener that forwards to target.onClick, which
 * tells them apart by view id. unbind clears the same nineteen fields, so the fragment can use
 * them only between the two calls.
 */
package com.bravoro.erp.workspace.customer;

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
 * Every field access goes through T, so the bound fields must stay visible to this package.
 */
public class CtmPerformanceFragment$$ViewBinder<T extends com.bravoro.erp.workspace.customer.CtmPerformanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it is cast and,
    // if clickable, given a listener.
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout.
    // The description names the field and the method, so the error points at the binding that
    // broke.
    view = finder.findRequiredView(source, R.id.workspace_static_date_left_arrow, "field 'leftArrow' and method 'onClick'");
    // castView reports a mismatch between the layout's widget class and ImageView using the same
    // id and field name, instead of a bare ClassCastException.
    target.leftArrow = (ImageView) finder.castView(view, R.id.workspace_static_date_left_arrow, "field 'leftArrow'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after a click. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick switches on its id, so all seven listeners can share
        // one target method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_static_date_last_day, "field 'lastDay'");
    target.lastDay = (TextView) finder.castView(view, R.id.workspace_static_date_last_day, "field 'lastDay'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_last_day_time, "field 'lastTime'");
    target.lastTime = (TextView) finder.castView(view, R.id.workspace_static_date_last_day_time, "field 'lastTime'");
    view = finder.findRequiredView(source, R.id.workspace_static_date_current_time, "field 'currentTime'");
    target.currentTime = (TextView) finder.castView(view, R.id.workspace_static_date_current_time, "field 'currentTime'");
    // The tap target is the whole current-date row, not just its text, and the row is also kept as
    // a field.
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
    // The three sort-arrow images are bound only as fields. Their clicks come from the row layouts
    // bound at the end of bind.
    view = finder.findRequiredView(source, R.id.workspace_ctm_amount_img, "field 'amountImg'");
    target.amountImg = (ImageView) finder.castView(view, R.id.workspace_ctm_amount_img, "field 'amountImg'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_product_num_img, "field 'productNumImg'");
    target.productNumImg = (ImageView) finder.castView(view, R.id.workspace_ctm_product_num_img, "field 'productNumImg'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_time_img, "field 'timeImg'");
    target.timeImg = (ImageView) finder.castView(view, R.id.workspace_ctm_time_img, "field 'timeImg'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_rcv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.workspace_ctm_rcv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.workspace_sale_total_amount, "field 'totalAmount'");
    target.totalAmount = (TextView) finder.castView(view, R.id.workspace_sale_total_amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.workspace_total_product_num, "field 'totalProductNum'");
    target.totalProductNum = (TextView) finder.castView(view, R.id.workspace_total_product_num, "field 'totalProductNum'");
    view = finder.findRequiredView(source, R.id.workspace_picker_tv, "field 'tvPickerView' and method 'onClick'");
    target.tvPickerView = (TextView) finder.castView(view, R.id.workspace_picker_tv, "field 'tvPickerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wheel and its container are looked up as required views in both day and month mode, so
    // the layout must always contain them.
    view = finder.findRequiredView(source, R.id.workspace_picker, "field 'wheelPicker'");
    target.wheelPicker = (WheelPicker) finder.castView(view, R.id.workspace_picker, "field 'wheelPicker'");
    view = finder.findRequiredView(source, R.id.workspace_picker_ll, "field 'llPickerView'");
    target.llPickerView = (LinearLayout) finder.castView(view, R.id.workspace_picker_ll, "field 'llPickerView'");
    view = finder.findRequiredView(source, R.id.workspace_ctm_refresh, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.workspace_ctm_refresh, "field 'xRefreshView'");
    // These three rows are bound only for clicks and have no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.workspace_ctm_amount_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_ctm_product_num_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workspace_ctm_time_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind. Listeners attached in bind are not removed here.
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
    target.productNumImg = null;
    target.timeImg = null;
    target.recyclerView = null;
    target.totalAmount = null;
    target.totalProductNum = null;
    target.tvPickerView = null;
    target.wheelPicker = null;
    target.llPickerView = null;
    target.xRefreshView = null;
  }
}
