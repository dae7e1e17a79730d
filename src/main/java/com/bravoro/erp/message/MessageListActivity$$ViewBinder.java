/*
 * Fills MessageListActivity's list, title-layout and refresh fields from the inflated layout, and
 * sets them back to null on unbind. Each field is found as a required view and then cast to its
 * declared type.
 */
package com.bravoro.erp.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;

public class MessageListActivity$$ViewBinder<T extends com.bravoro.erp.message.MessageListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
        target.rvMessage = finder.castView(view, R.id.rv_message, "field 'rvMessage'");
        // title_rl is bound only so initViews can hide the layout's own title block.
        view = finder.findRequiredView(source, R.id.message_title_layout, "field 'title_rl'");
        target.title_rl = finder.castView(view, R.id.message_title_layout, "field 'title_rl'");
        view = finder.findRequiredView(source, R.id.message_home_refresh, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.message_home_refresh, "field 'xRefreshView'");
    }

    @Override
    public void unbind(T target) {
        target.rvMessage = null;
        target.title_rl = null;
        target.xRefreshView = null;
    }
}
