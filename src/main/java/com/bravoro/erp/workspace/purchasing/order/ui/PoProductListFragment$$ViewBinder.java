/*
 * Connects PoProductListFragment to its layout. bind finds two horizontal scroll views, two
 * RecyclerViews and the add-product text view by id, casts each one to its field type and stores
 * it, and sends clicks on the add-product view to addProduct. unbind clears all five fields.
 */
package com.bravoro.erp.workspace.purchasing.order.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.purchasing.order.ui.table.ContentHorizontalScrollView;
import com.bravoro.erp.workspace.purchasing.order.ui.table.HeaderHorizontalScrollView;

public class PoProductListFragment$$ViewBinder<T extends PoProductListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hsv_header, "field 'hsv_Header'");
    target.hsv_Header = (HeaderHorizontalScrollView) finder.castView(view, R.id.hsv_header, "field 'hsv_Header'");
    view = finder.findRequiredView(source, R.id.hsv_content, "field 'hsv_Content'");
    target.hsv_Content = (ContentHorizontalScrollView) finder.castView(view, R.id.hsv_content, "field 'hsv_Content'");
    view = finder.findRequiredView(source, R.id.rv_header, "field 'rv_Header'");
    target.rv_Header = (RecyclerView) finder.castView(view, R.id.rv_header, "field 'rv_Header'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_Content'");
    target.rv_Content = (RecyclerView) finder.castView(view, R.id.rv_content, "field 'rv_Content'");
    // One view serves as both a field and a click target, so it is looked up once, then cast and
    // wired.
    view = finder.findRequiredView(source, R.id.tv_add_product, "field 'tv_AddProduct' and method 'addProduct'");
    target.tv_AddProduct = (TextView) finder.castView(view, R.id.tv_add_product, "field 'tv_AddProduct'");
    // The debouncing listener drops a click arriving right after another, so a quick double tap
    // starts the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addProduct();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener remains on the add-product view.
    target.hsv_Header = null;
    target.hsv_Content = null;
    target.rv_Header = null;
    target.rv_Content = null;
    target.tv_AddProduct = null;
  }
}
