/*
 * Binds the name TextView of one manager row in SelectionDialog: bind stores the required
 * tv_ct_name view in tvCtName, and unbind nulls it so the holder stops referencing the view.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * ManagerItemHolder$$ViewBinder
 */

public class SelectionDialog$ManagerItemHolder$$ViewBinder<T extends SelectionDialog.ManagerItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_ct_name, "field 'tvCtName'");
        target.tvCtName = finder.castView(view, R.id.tv_ct_name, "field 'tvCtName'");
    }

    @Override
    public void unbind(T target) {
        target.tvCtName = null;
    }
}
