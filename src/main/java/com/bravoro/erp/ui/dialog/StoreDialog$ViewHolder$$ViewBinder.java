/*
 * Binds the store dialog body that StoreDialog inflates from manager_selection: the list goes into
 * rcvManager and the title into tvName. The title field is filled from the tv_filter_name id, so
 * that layout must contain this id even though the field name differs.
 */
package com.bravoro.erp.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * ViewHolder$$ViewBinder
 */

public class StoreDialog$ViewHolder$$ViewBinder<T extends StoreDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcv_manager, "field 'rcvManager'");
        target.rcvManager = finder.castView(view, R.id.rcv_manager, "field 'rcvManager'");
        view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_filter_name, "field 'tvName'");
    }

    @Override
    public void unbind(T target) {
        target.rcvManager = null;
        target.tvName = null;
    }
}
