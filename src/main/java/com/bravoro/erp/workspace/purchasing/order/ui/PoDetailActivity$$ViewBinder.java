/*
 * Attaches PoDetailActivity's view fields to their layout views by id and wires three title bar
 * click handlers to its methods. bind looks up each required view, casts it to the field's type
 * and stores it. unbind clears every field that bind set, so the activity no longer holds the
 * views.
 */
package com.bravoro.erp.workspace.purchasing.order.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

// Generated code from Butter Knife. Do not modify!
public class PoDetailActivity$$ViewBinder<T extends com.bravoro.erp.workspace.purchasing.order.ui.PoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field and method given in this text when the
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_Back' and method 'onTitleBarBackClick'");
    target.iv_Back = finder.castView(view, R.id.iv_back, "field 'iv_Back'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // finished with the first, so a fast double tap calls onTitleBarBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tv_TitleBarTitle' and method 'onTitleClick'");
    target.tv_TitleBarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tv_TitleBarTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'tv_TitleBarRight' and method 'onTitleBarRightClick'");
    target.tv_TitleBarRight = finder.castView(view, R.id.tv_titlebar_right, "field 'tv_TitleBarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarRightClick();
      }
    });
    // The remaining five views are only bound; the two tab titles get their click listener from
    // the activity's initTitle instead.
    view = finder.findRequiredView(source, R.id.ll_po_detail, "field 'llPoDetail'");
    target.llPoDetail = finder.castView(view, R.id.ll_po_detail, "field 'llPoDetail'");
    view = finder.findRequiredView(source, R.id.ll_po_detail_title, "field 'll_Title'");
    target.ll_Title = finder.castView(view, R.id.ll_po_detail_title, "field 'll_Title'");
    view = finder.findRequiredView(source, R.id.tv_po_detail_basic_info, "field 'tv_Title1'");
    target.tv_Title1 = finder.castView(view, R.id.tv_po_detail_basic_info, "field 'tv_Title1'");
    view = finder.findRequiredView(source, R.id.tv_po_detail_product_list, "field 'tv_Title2'");
    target.tv_Title2 = finder.castView(view, R.id.tv_po_detail_product_list, "field 'tv_Title2'");
    view = finder.findRequiredView(source, R.id.vp_container, "field 'vp_Container'");
    target.vp_Container = finder.castView(view, R.id.vp_container, "field 'vp_Container'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the eight fields that bind assigned.
    target.iv_Back = null;
    target.tv_TitleBarTitle = null;
    target.tv_TitleBarRight = null;
    target.llPoDetail = null;
    target.ll_Title = null;
    target.tv_Title1 = null;
    target.tv_Title2 = null;
    target.vp_Container = null;
  }
}
