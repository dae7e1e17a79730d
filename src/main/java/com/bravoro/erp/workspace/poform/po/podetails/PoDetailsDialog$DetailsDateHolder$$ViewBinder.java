/*
 * Binds DetailsDateHolder's rcvDateList to the rcv_details_date RecyclerView found in source and
 * sets it back to null on unbind; findRequiredView throws if that id is absent.
 */
package com.bravoro.erp.workspace.poform.po.podetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PoDetailsDialog$DetailsDateHolder$$ViewBinder<T extends PoDetailsDialog.DetailsDateHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rcv_details_date, "field 'rcvDateList'");
    // castView throws if the view found under this id is not a RecyclerView.
    target.rcvDateList = (RecyclerView) finder.castView(view, R.id.rcv_details_date, "field 'rcvDateList'");
  }

  @Override public void unbind(T target) {
    target.rcvDateList = null;
  }
}
