/*
 * Attaches the views of one recommended-plan row to RecommendPlanAdapter.ViewHolder. bind finds
 * thirteen views by resource id in the inflated row, casts each one to its field's declared type
 * and assigns it. unbind releases the same thirteen references by setting each field to null. The
 * assignments work directly because the holder's fields are package-private and this class is in
 * the same package.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 推荐计划
 */
public class RecommendPlanAdapter$ViewHolder$$ViewBinder<T extends RecommendPlanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Triggered by ButterKnife.bind in the holder's constructor, with source as the row view. A
   * missing id or a view of an unexpected type makes findRequiredView or castView fail, with the
   * quoted text naming the field. Changing item_recommend_plan therefore has to keep all thirteen
   * ids with matching view types.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_visit_image, "field 'sdvVisitImage'");
    target.sdvVisitImage = finder.castView(view, R.id.sdv_visit_image, "field 'sdvVisitImage'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_visit_cycle, "field 'tvVisitCycle'");
    target.tvVisitCycle = finder.castView(view, R.id.tv_visit_cycle, "field 'tvVisitCycle'");
    view = finder.findRequiredView(source, R.id.tv_visit_cycle1, "field 'tvVisitCycle1'");
    target.tvVisitCycle1 = finder.castView(view, R.id.tv_visit_cycle1, "field 'tvVisitCycle1'");
    view = finder.findRequiredView(source, R.id.tv_visit_cycle2, "field 'tvVisitCycle2'");
    target.tvVisitCycle2 = finder.castView(view, R.id.tv_visit_cycle2, "field 'tvVisitCycle2'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tv_source, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.tv_last_visit_time, "field 'tvLastVisitTime'");
    target.tvLastVisitTime = finder.castView(view, R.id.tv_last_visit_time, "field 'tvLastVisitTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.item_store, "field 'itemStore'");
    target.itemStore = finder.castView(view, R.id.item_store, "field 'itemStore'");
    view = finder.findRequiredView(source, R.id.cb_plan_item, "field 'cbPlanItem'");
    target.cbPlanItem = finder.castView(view, R.id.cb_plan_item, "field 'cbPlanItem'");
  }

  /**
   * Undoes bind field by field. After this call the holder references none of its row views, and
   * any use before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.sdvVisitImage = null;
    target.tvStoreName = null;
    target.tvVisitCycle = null;
    target.tvVisitCycle1 = null;
    target.tvVisitCycle2 = null;
    target.tvContact = null;
    target.tvTel = null;
    target.tvSource = null;
    target.tvLastVisitTime = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.itemStore = null;
    target.cbPlanItem = null;
  }
}
