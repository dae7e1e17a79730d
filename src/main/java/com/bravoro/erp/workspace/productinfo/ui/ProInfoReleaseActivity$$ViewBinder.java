/*
 * Connects ProInfoReleaseActivity to its layout by finding the list view and the pull-to-refresh
 * frame by id and casting them into the activity's fields. findRequiredView fails at bind time if
 * either id is missing from the layout.
 */
package com.bravoro.erp.workspace.productinfo.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ProInfoReleaseActivity$$ViewBinder<T extends ProInfoReleaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_release, "field 'rvRelease'");
        target.rvRelease = finder.castView(view, R.id.rv_release, "field 'rvRelease'");
        view = finder.findRequiredView(source, R.id.release_ptr_frame, "field 'releasePtrFrame'");
        target.releasePtrFrame = finder.castView(view, R.id.release_ptr_frame, "field 'releasePtrFrame'");
    }

    /**
     * Nulls both fields so the activity stops referencing the views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.rvRelease = null;
        target.releasePtrFrame = null;
    }
}
