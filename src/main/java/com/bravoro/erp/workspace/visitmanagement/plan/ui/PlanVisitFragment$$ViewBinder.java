/*
 * Binds PlanVisitFragment's view fields. bind looks up the RecyclerView and the pull-to-refresh
 * frame by id, casts them and assigns them directly to the target. unbind clears both. The direct
 * assignment is why those fields cannot be private in the fragment.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PlanVisitFragment$$ViewBinder<T extends com.bravoro.erp.workspace.visitmanagement.plan.ui.PlanVisitFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this id, so the layout must keep both ids.
        view = finder.findRequiredView(source, R.id.rv_visit, "field 'rvVisit'");
        target.rvVisit = finder.castView(view, R.id.rv_visit, "field 'rvVisit'");
        view = finder.findRequiredView(source, R.id.visit_ptr_frame, "field 'visitPtrFrame'");
        target.visitPtrFrame = finder.castView(view, R.id.visit_ptr_frame, "field 'visitPtrFrame'");
    }

    @Override
    public void unbind(T target) {
        target.rvVisit = null;
        target.visitPtrFrame = null;
    }
}
