/*
 * Binds the reminder list activity's RecyclerView and XRefreshView fields to views found in the
 * inflated layout, and clears them on unbind. findRequiredView treats a missing id as an error, so
 * both views must exist in the layout.
 */
package com.bravoro.erp.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;

public class ReminderListActivity$$ViewBinder<T extends ReminderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_reminder_list_rcv, "field 'reminderRcv'");
        target.reminderRcv = finder.castView(view, R.id.home_reminder_list_rcv, "field 'reminderRcv'");
        view = finder.findRequiredView(source, R.id.home_reminder_list_refresh, "field 'reminderRefresh'");
        target.reminderRefresh = finder.castView(view, R.id.home_reminder_list_refresh, "field 'reminderRefresh'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any use of these fields hits null, so nothing may touch the views once
        // unbound.
        target.reminderRcv = null;
        target.reminderRefresh = null;
    }
}
