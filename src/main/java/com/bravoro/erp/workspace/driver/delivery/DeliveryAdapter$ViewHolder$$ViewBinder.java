/*
 * Fills a DeliveryAdapter.ViewHolder's six view fields from a row view, and clears them again.
 * bind looks up each id in the source view and casts it to the type of the matching field. unbind
 * sets the same six fields to null. Both lists must stay in step with the @Bind fields declared in
 * the holder.
 */
package com.bravoro.erp.workspace.driver.delivery;

import android.view.View;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class DeliveryAdapter$ViewHolder$$ViewBinder<T extends DeliveryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing from the
        // inflated layout, and the quoted field name is what appears in that error.
        view = finder.findRequiredView(source, R.id.ll_item_delivery, "field 'llItemDelivery'");
        target.llItemDelivery = finder.castView(view, R.id.ll_item_delivery, "field 'llItemDelivery'");
        view = finder.findRequiredView(source, R.id.tv_delivery_name, "field 'tvDeliveryName'");
        target.tvDeliveryName = finder.castView(view, R.id.tv_delivery_name, "field 'tvDeliveryName'");
        view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
        target.tvDeliveryTime = finder.castView(view, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
        view = finder.findRequiredView(source, R.id.tv_delivery_phone, "field 'tvDeliveryPhone'");
        target.tvDeliveryPhone = finder.castView(view, R.id.tv_delivery_phone, "field 'tvDeliveryPhone'");
        view = finder.findRequiredView(source, R.id.tv_delivery_route, "field 'tvDeliveryRoute'");
        target.tvDeliveryRoute = finder.castView(view, R.id.tv_delivery_route, "field 'tvDeliveryRoute'");
        view = finder.findRequiredView(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'");
        target.tvDeliveryAddress = finder.castView(view, R.id.tv_delivery_address, "field 'tvDeliveryAddress'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the row views be released, and any later read of these
        // fields then sees null.
        target.llItemDelivery = null;
        target.tvDeliveryName = null;
        target.tvDeliveryTime = null;
        target.tvDeliveryPhone = null;
        target.tvDeliveryRoute = null;
        target.tvDeliveryAddress = null;
    }
}
