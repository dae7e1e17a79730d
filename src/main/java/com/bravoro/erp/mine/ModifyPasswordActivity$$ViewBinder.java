/*
 * ButterKnife binder for ModifyPasswordActivity. bind looks up each required view by id, casts it
 * to the target field's type and assigns it; unbind nulls the same six fields. The confirm and
 * back views also get a debouncing click listener that forwards to target.onClick, where the
 * activity switches on the view id.
 */
package com.bravoro.erp.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error; the remaining lookups work the same way.
    view = finder.findRequiredView(source, R.id.mine_confirm_modify, "field 'confirmModify' and method 'onClick'");
    target.confirmModify = finder.castView(view, R.id.mine_confirm_modify, "field 'confirmModify'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap sends one modify request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ensure_new_secret_et, "field 'confirmNewSecret'");
    target.confirmNewSecret = finder.castView(view, R.id.mine_ensure_new_secret_et, "field 'confirmNewSecret'");
    view = finder.findRequiredView(source, R.id.mine_new_secret_et, "field 'newSecret'");
    target.newSecret = finder.castView(view, R.id.mine_new_secret_et, "field 'newSecret'");
    view = finder.findRequiredView(source, R.id.mine_old_secret_et, "field 'oldSecret'");
    target.oldSecret = finder.castView(view, R.id.mine_old_secret_et, "field 'oldSecret'");
    view = finder.findRequiredView(source, R.id.fragment_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.fragment_back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_tv, "field 'title'");
    target.title = finder.castView(view, R.id.fragment_tv, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.confirmModify = null;
    target.confirmNewSecret = null;
    target.newSecret = null;
    target.oldSecret = null;
    target.back = null;
    target.title = null;
  }
}
