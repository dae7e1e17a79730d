/*
 * Connects the six view fields of ProInfoAdapter.ViewHolder to an item_info_release row. Each id
 * is found in the source view, cast to the field's type, such as the image view for the cover, and
 * stored. A missing id fails with the quoted field name.
 */
package com.bravoro.erp.workspace.productinfo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class ProInfoAdapter$ViewHolder$$ViewBinder<T extends ProInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_store_image, "field 'infoStoreImage'");
    target.infoStoreImage = finder.castView(view, R.id.info_store_image, "field 'infoStoreImage'");
    view = finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, R.id.iv_info, "field 'ivInfo'");
    view = finder.findRequiredView(source, R.id.tv_info_title, "field 'tvInfoTitle'");
    target.tvInfoTitle = finder.castView(view, R.id.tv_info_title, "field 'tvInfoTitle'");
    view = finder.findRequiredView(source, R.id.tv_info_content, "field 'tvInfoContent'");
    target.tvInfoContent = finder.castView(view, R.id.tv_info_content, "field 'tvInfoContent'");
    view = finder.findRequiredView(source, R.id.tv_info_time, "field 'tvInfoTime'");
    target.tvInfoTime = finder.castView(view, R.id.tv_info_time, "field 'tvInfoTime'");
    // itemInfo is the row container that setData gives the click listener.
    view = finder.findRequiredView(source, R.id.item_info, "field 'itemInfo'");
    target.itemInfo = finder.castView(view, R.id.item_info, "field 'itemInfo'");
  }

  /**
   * Nulls each field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.infoStoreImage = null;
    target.ivInfo = null;
    target.tvInfoTitle = null;
    target.tvInfoContent = null;
    target.tvInfoTime = null;
    target.itemInfo = null;
  }
}
