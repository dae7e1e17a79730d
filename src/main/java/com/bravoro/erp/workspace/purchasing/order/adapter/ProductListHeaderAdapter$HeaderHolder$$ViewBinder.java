/*
 * Fills the three view fields of ProductListHeaderAdapter.HeaderHolder by resource id, and nulls
 * them on unbind.
 */
package com.bravoro.erp.workspace.purchasing.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class ProductListHeaderAdapter$HeaderHolder$$ViewBinder<T extends ProductListHeaderAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is absent. The divider is a
   * plain View and needs no cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_item_root, "field 'll_ItemRoot'");
    target.ll_ItemRoot = (LinearLayout) finder.castView(view, R.id.ll_item_root, "field 'll_ItemRoot'");
    view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'tv_Text'");
    target.tv_Text = (TextView) finder.castView(view, R.id.tv_text, "field 'tv_Text'");
    view = (View) finder.findRequiredView(source, R.id.vertical_divider, "field 'vertical_Divider'");
    target.vertical_Divider = view;
  }

  /**
   * Clears each field bound above so the holder no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.ll_ItemRoot = null;
    target.tv_Text = null;
    target.vertical_Divider = null;
  }
}
