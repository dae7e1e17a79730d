/*
 * Attaches a TitleBar's nine view fields to views found in source, and detaches them again. bind
 * looks up each id as a required view, which fails with the quoted field description when the id
 * is absent. It then casts the view to the field's type and assigns it. unbind sets the same nine
 * fields to null.
 */
package com.bravoro.erp.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * The target fields are package-private, so this binder in the same package can assign them
 * directly.
 */
public class TitleBar$$ViewBinder<T extends TitleBar> implements ButterKnife.ViewBinder<T> {
  /**
   * With ButterKnife.bind(view), as TitleBar.init calls it, the same bar is both target and
   * source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_titlebar_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_titlebar_root, "field 'mRlRoot'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_navi_back, "field 'mIvNaviBack'");
    target.mIvNaviBack = finder.castView(view, R.id.iv_titlebar_navi_back, "field 'mIvNaviBack'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.fl_titlebar_right, "field 'mFlRight'");
    target.mFlRight = finder.castView(view, R.id.fl_titlebar_right, "field 'mFlRight'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_titlebar_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_titlebar_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_add, "field 'ivTitlebarAdd'");
    target.ivTitlebarAdd = finder.castView(view, R.id.iv_titlebar_add, "field 'ivTitlebarAdd'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_filter, "field 'ivTitlebarFilter'");
    target.ivTitlebarFilter = finder.castView(view, R.id.iv_titlebar_filter, "field 'ivTitlebarFilter'");
    view = finder.findRequiredView(source, R.id.ll_titlebar_right_images, "field 'llTitlebarRightImages'");
    target.llTitlebarRightImages = finder.castView(view, R.id.ll_titlebar_right_images, "field 'llTitlebarRightImages'");
  }

  /**
   * After unbinding, reading any of these fields on the target gives null.
   */
  @Override public void unbind(T target) {
    target.mRlRoot = null;
    target.mIvNaviBack = null;
    target.mTvTitle = null;
    target.mFlRight = null;
    target.mIvRight = null;
    target.mTvRight = null;
    target.ivTitlebarAdd = null;
    target.ivTitlebarFilter = null;
    target.llTitlebarRightImages = null;
  }
}
