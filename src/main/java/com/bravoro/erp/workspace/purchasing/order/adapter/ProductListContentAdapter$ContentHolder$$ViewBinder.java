/*
 * Fills the six view fields of ProductListContentAdapter.ContentHolder from an inflated layout by
 * resource id, and clears them again on unbind.
 */
package com.bravoro.erp.workspace.purchasing.order.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class ProductListContentAdapter$ContentHolder$$ViewBinder<T extends ProductListContentAdapter.ContentHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view must be present. findRequiredView fails with the quoted field description when an id
   * is missing, and castView converts the found view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_item_root, "field 'll_ItemRoot'");
    target.ll_ItemRoot = (LinearLayout) finder.castView(view, R.id.ll_item_root, "field 'll_ItemRoot'");
    view = (View) finder.findRequiredView(source, R.id.fl_content, "field 'fl_Content'");
    target.fl_Content = (FrameLayout) finder.castView(view, R.id.fl_content, "field 'fl_Content'");
    view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'tv_Text'");
    target.tv_Text = (TextView) finder.castView(view, R.id.tv_text, "field 'tv_Text'");
    view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'iv_Delete'");
    target.iv_Delete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'iv_Delete'");
    // The two dividers are plain View fields, so they are assigned without a cast.
    view = (View) finder.findRequiredView(source, R.id.vertical_divider, "field 'vertical_Divider'");
    target.vertical_Divider = view;
    view = (View) finder.findRequiredView(source, R.id.horizontal_divider, "field 'horizontal_Divider'");
    target.horizontal_Divider = view;
  }

  /**
   * Nulls every field set in bind, so the holder stops referring to its views.
   */
  @Override public void unbind(T target) {
    target.ll_ItemRoot = null;
    target.fl_Content = null;
    target.tv_Text = null;
    target.iv_Delete = null;
    target.vertical_Divider = null;
    target.horizontal_Divider = null;
  }
}
