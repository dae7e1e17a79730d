/*
 * Fills the ten view fields of VisitPlanAdapter.InnerViewHolder from an inflated visit row, and
 * clears them again. The holder's constructor calls ButterKnife.bind, which runs bind here. unbind
 * clears the same fields, so the two methods must list the same fields.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VisitPlanAdapter$InnerViewHolder$$ViewBinder<T extends VisitPlanAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines looks up one view by resource id inside source and casts it to the field's
   * declared type. findRequiredView fails with an error naming the quoted field when the layout
   * lacks that id, so every id here must exist in the row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_visit_image, "field 'sdvVisitImage'");
    target.sdvVisitImage = finder.castView(view, R.id.sdv_visit_image, "field 'sdvVisitImage'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tv_source, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    // The id and field names differ here: R.id.item_store fills itemVisit, which the inner adapter
    // uses as the whole row's click target.
    view = finder.findRequiredView(source, R.id.item_store, "field 'itemVisit'");
    target.itemVisit = finder.castView(view, R.id.item_store, "field 'itemVisit'");
    view = finder.findRequiredView(source, R.id.caozuo, "field 'ivCaoZuo'");
    target.ivCaoZuo = finder.castView(view, R.id.caozuo, "field 'ivCaoZuo'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Sets every bound field back to null, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.sdvVisitImage = null;
    target.tvStoreName = null;
    target.tvContact = null;
    target.tvTel = null;
    target.tvSource = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.itemVisit = null;
    target.ivCaoZuo = null;
    target.tvStatus = null;
  }
}
