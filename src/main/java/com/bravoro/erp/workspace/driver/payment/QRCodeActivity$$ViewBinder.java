/*
 * Finds the single code image view by id, casts it to a Fresco drawee and stores it in sdvCode.
 * unbind nulls that field so the activity stops holding the view.
 */
package com.bravoro.erp.workspace.driver.payment;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * ButterKnife 的视图绑定类
 * 当执行ButterKnife.bind(this);时，这里会被反射调用
 */
public class QRCodeActivity$$ViewBinder<T extends QRCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name is what is reported if the view is missing or has the wrong type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.sdv_code, "field 'sdvCode'");
        target.sdvCode = (SimpleDraweeView) finder.castView(view, R.id.sdv_code, "field 'sdvCode'");
    }

    @Override
    public void unbind(T target) {
        target.sdvCode = null;
    }
}
