/*
 * Wires the payment-type screen's views into fields of the target activity, and attaches the pay
 * button's click handler. Each lookup finds a view by resource id in source, casts it to the
 * field's declared type and assigns it. The quoted description names the field, so a missing or
 * wrongly typed view can be reported by name. unbind later nulls the same eight fields.
 */
package com.bravoro.erp.workspace.driver.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;

/**
 * ButterKnife 的视图绑定类
 * 当执行ButterKnife.bind(this);时，这里会被反射调用
 */
public class PaymentTypeActivity$$ViewBinder<T extends PaymentTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each value is assigned to its field
        // before the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_payment_total_amount, "field 'tvPaymentTotalAmount'");
        target.tvPaymentTotalAmount = (TextView) finder.castView(view, R.id.tv_payment_total_amount, "field 'tvPaymentTotalAmount'");

        view = (View) finder.findRequiredView(source, R.id.tv_payment_coupon, "field 'tvPaymentCoupon'");
        target.tvPaymentCoupon = (TextView) finder.castView(view, R.id.tv_payment_coupon, "field 'tvPaymentCoupon'");

        view = (View) finder.findRequiredView(source, R.id.tv_payment_points, "field 'tvPaymentPoints'");
        target.tvPaymentPoints = (TextView) finder.castView(view, R.id.tv_payment_points, "field 'tvPaymentPoints'");

        view = (View) finder.findRequiredView(source, R.id.tv_payment_freight, "field 'tvPaymentFreight'");
        target.tvPaymentFreight = (TextView) finder.castView(view, R.id.tv_payment_freight, "field 'tvPaymentFreight'");

        view = (View) finder.findRequiredView(source, R.id.tv_payment_receivable_amount, "field 'tvPaymentReceivableAmount'");
        target.tvPaymentReceivableAmount = (TextView) finder.castView(view, R.id.tv_payment_receivable_amount, "field 'tvPaymentReceivableAmount'");

        view = (View) finder.findRequiredView(source, R.id.rv_payment_choose, "field 'rvPaymentChoose'");
        target.rvPaymentChoose = (RecyclerView) finder.castView(view, R.id.rv_payment_choose, "field 'rvPaymentChoose'");

        // This view backs both a field and a click method, so the description names both and a
        // failed lookup reports both uses.
        view = (View) finder.findRequiredView(source, R.id.tv_payment_pay, "field 'tvPaymentPay' and method 'makeCollections'");
        target.tvPaymentPay = (TextView) finder.castView(view, R.id.tv_payment_pay, "field 'tvPaymentPay'");
        // The listener goes on the same view that was just stored in tvPaymentPay. ButterKnife's
        // debouncing listener drops taps that arrive in quick succession, so a fast double tap
        // does not call makeCollections twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.makeCollections();
                    }
                });

        view = (View) finder.findRequiredView(source, R.id.activity_payment_type, "field 'activityPaymentType'");
        target.activityPaymentType = (LinearLayout) finder.castView(view, R.id.activity_payment_type, "field 'activityPaymentType'");
    }

    /**
     * Nulls every field that bind assigned, so the activity stops holding its views. The click
     * listener stays attached to the pay view itself.
     */
    @Override
    public void unbind(T target) {
        target.tvPaymentTotalAmount = null;
        target.tvPaymentCoupon = null;
        target.tvPaymentPoints = null;
        target.tvPaymentFreight = null;
        target.tvPaymentReceivableAmount = null;
        target.rvPaymentChoose = null;
        target.tvPaymentPay = null;
        target.activityPaymentType = null;
    }
}
