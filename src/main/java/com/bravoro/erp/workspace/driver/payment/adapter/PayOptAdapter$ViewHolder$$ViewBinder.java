/*
 * Binds the four view fields of a PayOptAdapter row holder to views found by resource id, and
 * clears them again on unbind. findRequiredView fails when the row layout lacks a view with that
 * id, and the quoted field name goes into the failure message. castView then converts the found
 * View to the field's declared type, such as LinearLayout or ImageView.
 */
package com.bravoro.erp.workspace.driver.payment.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class PayOptAdapter$ViewHolder$$ViewBinder<T extends PayOptAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_payment_layout, "field 'llPaymentLayout'");
        target.llPaymentLayout = finder.castView(view, R.id.ll_payment_layout, "field 'llPaymentLayout'");
        view = finder.findRequiredView(source, R.id.iv_payment_icon, "field 'ivPaymentIcon'");
        target.ivPaymentIcon = finder.castView(view, R.id.iv_payment_icon, "field 'ivPaymentIcon'");
        view = finder.findRequiredView(source, R.id.tv_payment_title, "field 'tvPaymentTitle'");
        target.tvPaymentTitle = finder.castView(view, R.id.tv_payment_title, "field 'tvPaymentTitle'");
        view = finder.findRequiredView(source, R.id.iv_payment_status, "field 'ivPaymentStatus'");
        target.ivPaymentStatus = finder.castView(view, R.id.iv_payment_status, "field 'ivPaymentStatus'");
    }

    /**
     * Nulls every field that bind set, so the holder no longer points at the row's views after it
     * is released.
     */
    @Override
    public void unbind(T target) {
        target.llPaymentLayout = null;
        target.ivPaymentIcon = null;
        target.tvPaymentTitle = null;
        target.ivPaymentStatus = null;
    }
}
