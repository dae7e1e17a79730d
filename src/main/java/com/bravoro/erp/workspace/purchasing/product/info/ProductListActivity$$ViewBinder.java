/*
 * Binds ProductListActivity's three RecyclerView fields to views looked up by id through
 * ButterKnife's Finder, and clears them again on unbind.
 */
package com.bravoro.erp.workspace.purchasing.product.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class ProductListActivity$$ViewBinder<T extends com.bravoro.erp.workspace.purchasing.product.info.ProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so binding
    // fails for any layout that lacks one of the three ids.
    view = finder.findRequiredView(source, R.id.rcv_C1, "field 'rcvC1'");
    target.rcvC1 = finder.castView(view, R.id.rcv_C1, "field 'rcvC1'");
    view = finder.findRequiredView(source, R.id.rcv_C2, "field 'rcvC2'");
    target.rcvC2 = finder.castView(view, R.id.rcv_C2, "field 'rcvC2'");
    view = finder.findRequiredView(source, R.id.rcv_product, "field 'rcvProduct'");
    target.rcvProduct = finder.castView(view, R.id.rcv_product, "field 'rcvProduct'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.rcvC1 = null;
    target.rcvC2 = null;
    target.rcvProduct = null;
  }
}
