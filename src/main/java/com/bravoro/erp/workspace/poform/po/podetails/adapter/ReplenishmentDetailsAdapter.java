/*
 * Shows replenishment detail rows in a swipeable list. Every row gets its product name and ID. A
 * vendor type set from outside decides whether the quantity line also carries price and amount.
 * The parts are colour-coded HTML fragments, and swiping a row away calls back the listener.
 */
package com.bravoro.erp.workspace.poform.po.podetails.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.podetails.event.RefreshAmtListener;
import com.bravoro.erp.workspace.poform.po.podetails.model.PoDetailsItem;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class ReplenishmentDetailsAdapter extends BaseItemDraggableAdapter<PoDetailsItem, BaseViewHolder> {
    private RefreshAmtListener listener;
    /**
     * Starts at 0. Only the value 2 switches on the full price line, and it is read at bind time,
     * so set it before rows are bound.
     */
    private int vendoryType;

    public ReplenishmentDetailsAdapter(int layoutResId, List<PoDetailsItem> data, RefreshAmtListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoDetailsItem item) {
        helper.setText(R.id.tv_po_details_item_name, item.getProductName())
                .setText(R.id.tv_po_details_item_id, item.getProductID());
        // Unlike the purchase adapter, everything except name and ID goes into the single quantity
        // view.
        String unit0=getColoredSpanned("¥","#000000");
        String unitcost = getColoredSpanned(String.valueOf(item.getUnitCost()), "#EBA638");
        String unit1;
        if (item.getConversionUnitType() == 0) {
            unit1 = getColoredSpanned("/".concat(item.getShowUnit()), "#000000");
        } else {
            unit1 = getColoredSpanned("/斤", "#000000");
        }
        String unitcostAmt = getColoredSpanned(String.format(Locale.US, "%.2f", item.getUnitCostAmt()), "#EBA638");
        String unit2 = getColoredSpanned(item.getShowUnit(), "#000000");
        String unit3 = getColoredSpanned("元", "#000000");
        String qty1 = getColoredSpanned(String.valueOf(item.getBoxQty()), "#EBA638");
        String qty2 = getColoredSpanned(String.valueOf(item.getOrderQty()), "#EBA638");
        String unit4 = getColoredSpanned("斤(", "#000000");
        String unit5 = getColoredSpanned(")", "#000000");
        String unit6 = getColoredSpanned(" | ", "#000000");
        // With vendor type 2, conversion type 0, cost 3.5, box quantity 4, unit "bag" and amount
        // 14, the row reads "¥3.5/bag | 4bag | 14.00元". Any other vendor type shows only the
        // quantity part.
        if (vendoryType==2){
            if (item.getConversionUnitType() == 0) {
                helper.setText(R.id.tv_po_details_item_qty, Html.fromHtml(unit0+unitcost + unit1+unit6+qty1 + unit2+unit6+unitcostAmt+unit3));
            } else {
                helper.setText(R.id.tv_po_details_item_qty, Html.fromHtml(unit0+unitcost + unit1+unit6+qty2 + unit4 + qty1 + unit2 + unit5+unit6+unitcostAmt+unit3));
            }
        }else{
            if (item.getConversionUnitType() == 0) {
                helper.setText(R.id.tv_po_details_item_qty, Html.fromHtml(qty1 + unit2));
            } else {
                helper.setText(R.id.tv_po_details_item_qty, Html.fromHtml(qty2 + unit4 + qty1 + unit2 + unit5));
            }
        }
    }

    /**
     * Changing this does not refresh rows that are already bound. It only affects rows bound
     * afterwards.
     */
    public void setVendoryType(int vendoryType) {
        this.vendoryType = vendoryType;
    }

    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // The base adapter handles the swipe before the listener runs.
        super.onItemSwiped(viewHolder);
        listener.refreshAmt();
    }
}
