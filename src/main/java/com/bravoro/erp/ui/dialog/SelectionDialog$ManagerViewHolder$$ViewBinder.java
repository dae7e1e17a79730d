/*
 * Binds the list in the manager dialog body that is inflated from manager_selection: bind finds
 * the required rcv_manager view and casts it into rcvManager, and unbind drops that reference.
 */
package com.bravoro.erp.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * ManagerViewHolder$$ViewBinder
 */

public class SelectionDialog$ManagerViewHolder$$ViewBinder<T extends SelectionDialog.ManagerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with an error naming rcvManager if the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.rcv_manager, "field 'rcvManager'");
        target.rcvManager = finder.castView(view, R.id.rcv_manager, "field 'rcvManager'");
    }

    @Override
    public void unbind(T target) {
        target.rcvManager = null;
    }
}
