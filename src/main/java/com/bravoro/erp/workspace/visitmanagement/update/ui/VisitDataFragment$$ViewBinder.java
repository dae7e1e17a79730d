/*
 * Binds the views of VisitDataFragment: it looks up each required view by id, casts it and stores
 * it in the fragment's field, and wires the location-refresh image to the fragment's onClick().
 * unbind clears the same six fields so the fragment no longer holds views after they are released.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class VisitDataFragment$$ViewBinder<T extends VisitDataFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a description naming the target field, which ButterKnife uses in its
        // error when a required view is absent from the source.
        View view1;
        view1 = (View) finder.findRequiredView(source, R.id.ll_visit_type, "field 'llVisitType'");
        target.llVisitType = (LinearLayout) finder.castView(view1, R.id.ll_visit_type, "field 'llVisitType'");
        View view2 = (View) finder.findRequiredView(source, R.id.ll_layout, "field 'llLayout'");
        target.llLayout = (LinearLayout) finder.castView(view2, R.id.ll_layout, "field 'llLayout'");
        view2 = (View) finder.findRequiredView(source, R.id.iv_location_status, "field 'ivLocationStatus'");
        target.ivLocationStatus = (ImageView) finder.castView(view2, R.id.iv_location_status, "field 'ivLocationStatus'");
        view2 = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view2, R.id.tv_address, "field 'tvAddress'");
        // This view is used twice, as the ivLocationRefresh field and as the click source, so the
        // description names both.
        View view = finder.findRequiredView(source, R.id.iv_location_refresh, "field 'ivLocationRefresh' and method 'onClick'");
        target.ivLocationRefresh = (ImageView) finder.castView(view, R.id.iv_location_refresh, "field 'ivLocationRefresh'");
        // DebouncingOnClickListener drops rapid repeat taps, so one tap sends one location request
        // through target.onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.sdv_test, "field 'sdvTest'");
        target.sdvTest = (SimpleDraweeView) finder.castView(view, R.id.sdv_test, "field 'sdvTest'");

    }

    /**
     * Clears exactly the fields that bind() set, leaving the fragment with no view references.
     */
    @Override
    public void unbind(T target) {
        target.llVisitType = null;
        target.llLayout = null;
        target.ivLocationStatus = null;
        target.tvAddress = null;
        target.ivLocationRefresh = null;
        target.sdvTest = null;
    }
}
