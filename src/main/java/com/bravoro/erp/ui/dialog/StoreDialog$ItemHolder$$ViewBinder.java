/*
 * Binds the name TextView of one store row: bind looks up the required tv_ct_name view and stores
 * it in tvCtName, and unbind sets the field back to null.
 */
package com.bravoro.erp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * ItemHolder$$ViewBinder
 */

public class StoreDialog$ItemHolder$$ViewBinder<T extends StoreDialog.ItemHolder> implements ButterKnife.ViewBinder<T> {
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
