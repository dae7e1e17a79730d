/*
 * Connects ProInfoSearchActivity to its layout. It looks up the title input, the search button and
 * the result text by id, casts each into the matching field, and wires the button's click to
 * onClick.
 */
package com.bravoro.erp.workspace.productinfo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

public class ProInfoSearchActivity$$ViewBinder<T extends ProInfoSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_info_title, "field 'etInfoTitle'");
        target.etInfoTitle = finder.castView(view, R.id.et_info_title, "field 'etInfoTitle'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        // Clicks go through a debouncing listener, so rapid repeat taps are dropped rather than
        // each calling onClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    }

    /**
     * Clears the view fields so the target no longer holds them after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.etInfoTitle = null;
        target.tvSearch = null;
        target.tvResult = null;
    }
}
