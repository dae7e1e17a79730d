/*
 * Binds the add-product screen's eight TextViews from the inflated layout onto the activity's
 * package-visible fields, and makes five of them forward clicks to the activity's single onClick
 * handler. bind fills the fields and attaches listeners, and unbind later clears the same eight
 * fields. The title views get no listener. The three pickers and the two bottom buttons share one
 * handler that switches on the view id.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class AddProductActivity$$ViewBinder<T extends AddProductActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception when the id is absent from the source layout,
        // and the quoted text names the field in that error, so a layout without one of these ids
        // cannot be bound at all.
        view = finder.findRequiredView(source, R.id.tv_title_first, "field 'tvTitleFirst'");
        target.tvTitleFirst = finder.castView(view, R.id.tv_title_first, "field 'tvTitleFirst'");
        view = finder.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'onClick'");
        target.tvFirst = finder.castView(view, R.id.tv_first, "field 'tvFirst'");
        // DebouncingOnClickListener drops repeat clicks that arrive before its pending re-enable
        // has run, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_second, "field 'tvTitleSecond'");
        target.tvTitleSecond = finder.castView(view, R.id.tv_title_second, "field 'tvTitleSecond'");
        view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onClick'");
        target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_third, "field 'tvTitleThird'");
        target.tvTitleThird = finder.castView(view, R.id.tv_title_third, "field 'tvTitleThird'");
        view = finder.findRequiredView(source, R.id.tv_third, "field 'tvThird' and method 'onClick'");
        target.tvThird = finder.castView(view, R.id.tv_third, "field 'tvThird'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvLeft and tvRight have no title view of their own and are bound only as a field plus a
        // click listener.
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared, and the click listeners set in bind stay attached
        // to the views themselves.
        target.tvTitleFirst = null;
        target.tvFirst = null;
        target.tvTitleSecond = null;
        target.tvSecond = null;
        target.tvTitleThird = null;
        target.tvThird = null;
        target.tvLeft = null;
        target.tvRight = null;
    }
}
