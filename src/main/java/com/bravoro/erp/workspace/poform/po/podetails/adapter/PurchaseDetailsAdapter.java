/*
 * Shows purchase-order detail rows in a swipeable list, turning each item's cost, amount and
 * quantity into HTML with the numbers in orange and units in black. Swiping a row away calls back
 * the listener given at construction.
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

public class PurchaseDetailsAdapter extends BaseItemDraggableAdapter<PoDetailsItem, BaseViewHolder> {
    private RefreshAmtListener listener;

    public PurchaseDetailsAdapter(int layoutResId, List<PoDetailsItem> data, RefreshAmtListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoDetailsItem item) {
        // Unit cost is printed as-is with String.valueOf. The unit after the slash is the item's
        // own unit when the conversion type is 0, and the fixed 斤 otherwise.
        String unitcost=getColoredSpanned(String.valueOf(item.getUnitCost()),"#EBA638");
        String unit1;
        if (item.getConversionUnitType()==0){
            unit1=getColoredSpanned("/".concat(item.getShowUnit()),"#000000");
        }else{
            unit1=getColoredSpanned("/斤","#000000");
        }
        // Locale.US keeps '.' as the decimal mark. Two places are always shown, so 12.5 becomes
        // "12.50" followed by 元.
        String unitcostAmt=getColoredSpanned(String.format(Locale.US,"%.2f",item.getUnitCostAmt()),"#EBA638");
        String unit2=getColoredSpanned(item.getShowUnit(),"#000000");
        String unit3=getColoredSpanned("元","#000000");
        String qty1=getColoredSpanned(String.valueOf(item.getBoxQty()),"#EBA638");
        String qty2=getColoredSpanned(String.valueOf(item.getOrderQty()),"#EBA638");
        String unit4=getColoredSpanned("斤(","#000000");
        String unit5=getColoredSpanned(")","#000000");
        helper.setText(R.id.tv_po_details_item_name,item.getProductName())
                .setText(R.id.tv_po_details_item_id,item.getProductID())
                .setText(R.id.tv_po_details_item_unit_cost,Html.fromHtml(unitcost+unit1))
                .setText(R.id.tv_po_details_item_amt,Html.fromHtml(unitcostAmt+unit3));
        // Type 0 shows box quantity and unit, e.g. "4bag". Any other type shows order quantity in
        // 斤 with the box count in brackets, e.g. "20斤(4bag)".
        if (item.getConversionUnitType()==0){
            helper.setText(R.id.tv_po_details_item_qty,Html.fromHtml(qty1+unit2));
        }else{
            helper.setText(R.id.tv_po_details_item_qty,Html.fromHtml(qty2+unit4+qty1+unit2+unit5));
        }
    }

    /**
     * Wraps text in a font tag so that Html.fromHtml draws it in the given hex colour.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // The base swipe handling runs first, so refreshAmt sees the list as the base adapter left
        // it.
        super.onItemSwiped(viewHolder);
        listener.refreshAmt();
    }
}
