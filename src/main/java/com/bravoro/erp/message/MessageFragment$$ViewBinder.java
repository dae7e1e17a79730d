/*
 * Fills MessageFragment's three view fields from the inflated layout and clears them again. bind
 * finds each required id and casts it to the field's type; unbind sets the same three fields to
 * null so the fragment keeps no reference to released views.
 */
package com.bravoro.erp.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;

public class MessageFragment$$ViewBinder<T extends com.bravoro.erp.message.MessageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair first requires the view to exist and then casts it. The quoted field name is
        // only used to label errors about that id.
        view = finder.findRequiredView(source, R.id.fragment_tv, "field 'fragmentTv'");
        target.fragmentTv = finder.castView(view, R.id.fragment_tv, "field 'fragmentTv'");
        view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
        target.rvMessage = finder.castView(view, R.id.rv_message, "field 'rvMessage'");
        view = finder.findRequiredView(source, R.id.message_home_refresh, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.message_home_refresh, "field 'xRefreshView'");
    }

    @Override
    public void unbind(T target) {
        target.fragmentTv = null;
        target.rvMessage = null;
        target.xRefreshView = null;
    }
}
