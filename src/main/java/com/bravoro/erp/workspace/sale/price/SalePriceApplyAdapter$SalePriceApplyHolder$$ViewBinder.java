/*
 * Connects the sixteen views of one sale price list row to a SalePriceApplyHolder, and releases
 * them again. bind looks up each view by id inside the row and casts it to the holder field's
 * declared type; for example, the bottom edit field becomes an EditText and the status image an
 * ImageView. unbind sets the same sixteen fields back to null. The holder constructor runs this
 * bind through ButterKnife.bind, so every field is set before the adapter first puts data into
 * that holder.
 */
package com.bravoro.erp.workspace.sale.price;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class SalePriceApplyAdapter$SalePriceApplyHolder$$ViewBinder<T extends SalePriceApplyAdapter.SalePriceApplyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused, and each lookup result is cast and stored before the next lookup
    // overwrites it.
    View view;
    // Any id missing from the row layout makes findRequiredView fail with a message naming the
    // field, so a layout change that drops one of these ids breaks row creation.
    view = finder.findRequiredView(source, R.id.sale_price_apply_item, "field 'item'");
    target.item = finder.castView(view, R.id.sale_price_apply_item, "field 'item'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_station, "field 'station'");
    target.station = finder.castView(view, R.id.sale_price_apply_item_station, "field 'station'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_status, "field 'status'");
    target.status = finder.castView(view, R.id.sale_price_apply_item_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_name, "field 'name'");
    target.name = finder.castView(view, R.id.sale_price_apply_item_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_sales, "field 'sales'");
    target.sales = finder.castView(view, R.id.sale_price_apply_item_sales, "field 'sales'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_buy_price, "field 'buyPrice'");
    target.buyPrice = finder.castView(view, R.id.sale_price_apply_item_buy_price, "field 'buyPrice'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_stock, "field 'stock'");
    target.stock = finder.castView(view, R.id.sale_price_apply_item_stock, "field 'stock'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_yesterday_price, "field 'yesterdayPrice'");
    target.yesterdayPrice = finder.castView(view, R.id.sale_price_apply_item_yesterday_price, "field 'yesterdayPrice'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_buying, "field 'buying'");
    target.buying = finder.castView(view, R.id.sale_price_apply_item_buying, "field 'buying'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_current_price, "field 'currentPrice'");
    target.currentPrice = finder.castView(view, R.id.sale_price_apply_item_current_price, "field 'currentPrice'");
    // attentionRl is bound as its own field, although the adapter writes text only to attention.
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_attention_rl, "field 'attentionRl'");
    target.attentionRl = finder.castView(view, R.id.sale_price_apply_item_attention_rl, "field 'attentionRl'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_attention, "field 'attention'");
    target.attention = finder.castView(view, R.id.sale_price_apply_item_attention, "field 'attention'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_bottom_img, "field 'statusImg'");
    target.statusImg = finder.castView(view, R.id.sale_price_apply_item_bottom_img, "field 'statusImg'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_bottom_status, "field 'bottomStatus'");
    target.bottomStatus = finder.castView(view, R.id.sale_price_apply_item_bottom_status, "field 'bottomStatus'");
    // The cast target here is EditText, so the view under this id must be an EditText or a
    // subclass of it, otherwise castView fails.
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_bottom_edit, "field 'priceEdit'");
    target.priceEdit = finder.castView(view, R.id.sale_price_apply_item_bottom_edit, "field 'priceEdit'");
    view = finder.findRequiredView(source, R.id.sale_price_apply_item_bottom_rate, "field 'rate'");
    target.rate = finder.castView(view, R.id.sale_price_apply_item_bottom_rate, "field 'rate'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all sixteen fields drops the holder's hold on the row's views.
    target.item = null;
    target.station = null;
    target.status = null;
    target.name = null;
    target.sales = null;
    target.buyPrice = null;
    target.stock = null;
    target.yesterdayPrice = null;
    target.buying = null;
    target.currentPrice = null;
    target.attentionRl = null;
    target.attention = null;
    target.statusImg = null;
    target.bottomStatus = null;
    target.priceEdit = null;
    target.rate = null;
  }
}
