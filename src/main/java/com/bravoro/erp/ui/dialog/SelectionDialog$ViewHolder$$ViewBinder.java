/*
 * Binds the two views of one filter option row: the selection marker goes into ivSelected and the
 * option text into tvFilterName. Both are required, and unbind nulls both once the row is
 * released.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * ViewHolder$$ViewBinder
 */

public class SelectionDialog$ViewHolder$$ViewBinder<T extends SelectionDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids must exist in item_popup_filter, the layout the filter adapter inflates for
        // each row.
        view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
        target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
        view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'");
        target.tvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'tvFilterName'");
    }

    @Override
    public void unbind(T target) {
        target.ivSelected = null;
        target.tvFilterName = null;
    }
}
