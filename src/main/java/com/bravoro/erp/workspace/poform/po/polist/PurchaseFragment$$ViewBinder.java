/*
 * Finds the order list's RecyclerView and pull-to-refresh layout by id in the given source and
 * stores them in the fragment's fields. findRequiredView fails when either view is absent, and the
 * cast fails when the view has a different type.
 */
package com.bravoro.erp.workspace.poform.po.polist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PurchaseFragment$$ViewBinder<T extends PurchaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rcv_po_list, "field 'rcvPoList'");
        target.rcvPoList = (RecyclerView) finder.castView(view, R.id.rcv_po_list, "field 'rcvPoList'");
        view = (View) finder.findRequiredView(source, R.id.ptr_po_list, "field 'ptrPoList'");
        target.ptrPoList = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_po_list, "field 'ptrPoList'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields on unbind means the fragment keeps no view references once
        // ButterKnife.unbind runs from onDestroyView.
        target.rcvPoList = null;
        target.ptrPoList = null;
    }
}
