/*
 * Connects the delivery list screen's annotated view fields to the views in its inflated layout,
 * and later releases them. bind looks up each view by resource id in the given source, casts it to
 * the field's declared type and stores it on the target. unbind sets those same eighteen fields
 * back to null. bind must run before the activity touches any of these fields, and nothing should
 * read them after unbind.
 */
package com.bravoro.erp.workspace.driver.delivery;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * The type parameter lets the same binder fill a DeliveryActivity or any subclass of it, because
 * it only writes fields declared on DeliveryActivity.
 */
public class DeliveryActivity$$ViewBinder<T extends DeliveryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a lookup followed by a cast. The quoted text names the field in the
   * error ButterKnife raises when the view is absent or of the wrong type, so a missing id in the
   * layout fails here rather than as a later null pointer.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; its value only matters between each find
    // and the cast that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.goods_list_rb_undelivery, "field 'goodsListRbUndelivery'");
    target.goodsListRbUndelivery = finder.castView(view, R.id.goods_list_rb_undelivery, "field 'goodsListRbUndelivery'");
    view = finder.findRequiredView(source, R.id.goods_list_rb_deliveryed, "field 'goodsListRbDeliveryed'");
    target.goodsListRbDeliveryed = finder.castView(view, R.id.goods_list_rb_deliveryed, "field 'goodsListRbDeliveryed'");
    view = finder.findRequiredView(source, R.id.rb_delivery_unpaid, "field 'rbDeliveryUnpaid'");
    target.rbDeliveryUnpaid = finder.castView(view, R.id.rb_delivery_unpaid, "field 'rbDeliveryUnpaid'");
    view = finder.findRequiredView(source, R.id.goods_list_radio_group, "field 'goodsListRadioGroup'");
    target.goodsListRadioGroup = finder.castView(view, R.id.goods_list_radio_group, "field 'goodsListRadioGroup'");
    view = finder.findRequiredView(source, R.id.goods_list_tab_ll_bar, "field 'goodsListTabLlBar'");
    target.goodsListTabLlBar = finder.castView(view, R.id.goods_list_tab_ll_bar, "field 'goodsListTabLlBar'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.pf_goods_ptr_frame, "field 'pfGoodsPtrFrame'");
    target.pfGoodsPtrFrame = finder.castView(view, R.id.pf_goods_ptr_frame, "field 'pfGoodsPtrFrame'");
    // The date scroller, its radio group and the seven date buttons are bound even though they
    // start hidden, so the layout must always contain them.
    view = finder.findRequiredView(source, R.id.hs_date_list, "field 'hsDateList'");
    target.hsDateList = finder.castView(view, R.id.hs_date_list, "field 'hsDateList'");
    view = finder.findRequiredView(source, R.id.rg_date_list, "field 'rgDateList'");
    target.rgDateList = finder.castView(view, R.id.rg_date_list, "field 'rgDateList'");
    view = finder.findRequiredView(source, R.id.rb_currdate, "field 'rbCurrDate'");
    target.rbCurrDate = finder.castView(view, R.id.rb_currdate, "field 'rbCurrDate'");
    view = finder.findRequiredView(source, R.id.rb_history_date1, "field 'rbHistoryDate1'");
    target.rbHistoryDate1 = finder.castView(view, R.id.rb_history_date1, "field 'rbHistoryDate1'");
    view = finder.findRequiredView(source, R.id.rb_history_date2, "field 'rbHistoryDate2'");
    target.rbHistoryDate2 = finder.castView(view, R.id.rb_history_date2, "field 'rbHistoryDate2'");
    view = finder.findRequiredView(source, R.id.rb_history_date3, "field 'rbHistoryDate3'");
    target.rbHistoryDate3 = finder.castView(view, R.id.rb_history_date3, "field 'rbHistoryDate3'");
    view = finder.findRequiredView(source, R.id.rb_history_date4, "field 'rbHistoryDate4'");
    target.rbHistoryDate4 = finder.castView(view, R.id.rb_history_date4, "field 'rbHistoryDate4'");
    view = finder.findRequiredView(source, R.id.rb_history_date5, "field 'rbHistoryDate5'");
    target.rbHistoryDate5 = finder.castView(view, R.id.rb_history_date5, "field 'rbHistoryDate5'");
    view = finder.findRequiredView(source, R.id.rb_history_date6, "field 'rbHistoryDate6'");
    target.rbHistoryDate6 = finder.castView(view, R.id.rb_history_date6, "field 'rbHistoryDate6'");
    view = finder.findRequiredView(source, R.id.layout_no_content, "field 'layoutNoContent'");
    target.layoutNoContent = finder.castView(view, R.id.layout_no_content, "field 'layoutNoContent'");
    view = finder.findRequiredView(source, R.id.tv_no_content, "field 'tvNoContent'");
    target.tvNoContent = finder.castView(view, R.id.tv_no_content, "field 'tvNoContent'");
  }

  /**
   * Clears exactly the fields assigned in bind, in the same order, so the activity stops holding
   * view references; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.goodsListRbUndelivery = null;
    target.goodsListRbDeliveryed = null;
    target.rbDeliveryUnpaid = null;
    target.goodsListRadioGroup = null;
    target.goodsListTabLlBar = null;
    target.rvGoods = null;
    target.pfGoodsPtrFrame = null;
    target.hsDateList = null;
    target.rgDateList = null;
    target.rbCurrDate = null;
    target.rbHistoryDate1 = null;
    target.rbHistoryDate2 = null;
    target.rbHistoryDate3 = null;
    target.rbHistoryDate4 = null;
    target.rbHistoryDate5 = null;
    target.rbHistoryDate6 = null;
    target.layoutNoContent = null;
    target.tvNoContent = null;
  }
}
