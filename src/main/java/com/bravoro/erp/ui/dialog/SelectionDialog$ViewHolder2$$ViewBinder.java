/*
 * Binds the three views of the filter dialog body that showDialog inflates from popup_filter: the
 * confirm button, the option list and the title text. bind resolves each required id in turn and
 * stops at the first one that is missing; unbind clears all three fields.
 */
package com.bravoro.erp.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

/**
 * ViewHolder2$$ViewBinder
 */

public class SelectionDialog$ViewHolder2$$ViewBinder<T extends SelectionDialog.ViewHolder2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view = finder.findRequiredView(source, R.id.rcv_filter, "field 'rcvFilter'");
        target.rcvFilter = finder.castView(view, R.id.rcv_filter, "field 'rcvFilter'");
        view = finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'");
        target.tvFilterName = finder.castView(view, R.id.tv_filter_name, "field 'tvFilterName'");
    }

    @Override
    public void unbind(T target) {
        // Cleared so the holder no longer keeps the dialog's views alive.
        target.tvConfirm = null;
        target.rcvFilter = null;
        target.tvFilterName = null;
    }
}
