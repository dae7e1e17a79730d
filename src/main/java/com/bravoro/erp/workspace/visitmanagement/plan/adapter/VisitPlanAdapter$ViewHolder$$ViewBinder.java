/*
 * Fills the six view fields of VisitPlanAdapter.ViewHolder, the outer day row, and clears them on
 * unbind. Binding runs from the holder's constructor. Each lookup fails with an error naming the
 * quoted field if its id is missing from the layout.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class VisitPlanAdapter$ViewHolder$$ViewBinder<T extends VisitPlanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    // rvVisitItem is the nested list that VisitPlanAdapter fills with an InnerVisitAdapter, and
    // llOpen is the tap target that shows or hides it.
    view = finder.findRequiredView(source, R.id.rv_visit_item, "field 'rvVisitItem'");
    target.rvVisitItem = finder.castView(view, R.id.rv_visit_item, "field 'rvVisitItem'");
    view = finder.findRequiredView(source, R.id.ll_open, "field 'llOpen'");
    target.llOpen = finder.castView(view, R.id.ll_open, "field 'llOpen'");
  }

  /**
   * Nulls the same six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvNumber = null;
    target.tvArea = null;
    target.ivOpen = null;
    target.rvVisitItem = null;
    target.llOpen = null;
  }
}
