/*
 * Links the views of AddPlanActivity to its fields: bind looks up five required views by id in the
 * source and casts each one into the matching field, and unbind clears the same five fields. The
 * string passed with each id names the field, so that a missing or wrongly typed view can be
 * reported against that field.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class AddPlanActivity$$ViewBinder<T extends AddPlanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every view, so each id must be present in the layout that
        // source refers to.
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_title_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRigth'");
        target.tvRigth = finder.castView(view, R.id.tv_title_right, "field 'tvRigth'");
        view = finder.findRequiredView(source, R.id.ll_visit_title, "field 'llVisitTitle'");
        target.llVisitTitle = finder.castView(view, R.id.ll_visit_title, "field 'llVisitTitle'");
        view = finder.findRequiredView(source, R.id.visit_ll_bar, "field 'visitLlBar'");
        target.visitLlBar = finder.castView(view, R.id.visit_ll_bar, "field 'visitLlBar'");
        view = finder.findRequiredView(source, R.id.vp_container, "field 'vpContainer'");
        target.vpContainer = finder.castView(view, R.id.vp_container, "field 'vpContainer'");
    }

    /**
     * Clearing each field drops the activity's references to its views, and the fields cleared
     * here must match the ones set in bind.
     */
    @Override  public void unbind(T target) {
        target.tvLeft = null;
        target.tvRigth = null;
        target.llVisitTitle = null;
        target.visitLlBar = null;
        target.vpContainer = null;
    }
}
