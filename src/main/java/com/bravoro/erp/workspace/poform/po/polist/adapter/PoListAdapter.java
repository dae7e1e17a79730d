/*
 * Binds each order row: its id, purchase name, vendor name and a total line whose form depends on
 * the settlement type. The row's available status operations set how many action buttons show
 * (none, one or two). Each visible button gets its label from getShowTextByType and its operation
 * type as a tag. PurchaseFragment reads that tag back when a button is clicked.
 */
package com.bravoro.erp.workspace.poform.po.polist.adapter;

import android.view.View;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.polist.model.OperateInterface;
import com.bravoro.erp.workspace.poform.po.polist.model.PurchaseListItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoListAdapter extends BaseQuickAdapter<PurchaseListItem, BaseViewHolder> {

    public PoListAdapter(int layoutResId, List<PurchaseListItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseListItem item) {
        helper.setText(R.id.tv_po_list_poid, item.getPOID())
                .setText(R.id.tv_po_list_purchase_name, item.getPurchaseName())
                .setText(R.id.tv_po_list_vendor_name, item.getVendorName());

        // Settlement type 1 shows only the item count, for example "共5件". Any other type adds the
        // cost, so totalNum "5" and totalCost "120" give "共5件 ¥120".
        if (item.getSettleDownType() == 1){
            helper.setText(R.id.tv_po_list_total, "共".concat(item.getTotalNum()).concat("件"));
        }else {
            helper.setText(R.id.tv_po_list_total, "共".concat(item.getTotalNum()).concat("件").concat(" ").concat("¥").concat(item.getTotalCost()));
        }

        helper.addOnClickListener(R.id.ll_item_po_list);

        // Every branch sets the visibility of both buttons because recycled holders keep whatever
        // state the previous row left on them.
        List<PurchaseListItem.ModifyStateOperateBean> modify = item.getModifyStateOperate();
            if (modify.size() == 0) {
                helper.getView(R.id.tv_po_list_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_po_list_right).setVisibility(View.GONE);
            }  else if (modify.size() == 1) {
                helper.getView(R.id.tv_po_list_left).setVisibility(View.GONE);
                helper.getView(R.id.tv_po_list_right).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tv_po_list_right);

                // The operation key must be a numeric string, since Integer.parseInt throws
                // NumberFormatException otherwise. The parsed type is kept as the view tag for the
                // click handler.
                int rightType = Integer.parseInt(modify.get(0).getKey());
                helper.setText(R.id.tv_po_list_right, getShowTextByType(rightType));
                helper.getView(R.id.tv_po_list_right).setTag(rightType);

            } else {//两个显示
                helper.getView(R.id.tv_po_list_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_po_list_right).setVisibility(View.VISIBLE);

                int leftType = Integer.parseInt(modify.get(0).getKey());
                int rightType = Integer.parseInt(modify.get(1).getKey());
                helper.setText(R.id.tv_po_list_left, getShowTextByType(leftType))
                        .setText(R.id.tv_po_list_right, getShowTextByType(rightType))
                        .addOnClickListener(R.id.tv_po_list_left)
                        .addOnClickListener(R.id.tv_po_list_right);
                helper.getView(R.id.tv_po_list_left).setTag(leftType);
                helper.getView(R.id.tv_po_list_right).setTag(rightType);
            }
    }

    /**
     * Maps an OperateInterface operation type to its button label, and returns an empty string for
     * any type not listed. For example, REJECT gives "驳回".
     */
    public static String getShowTextByType(int type){
        String text = "";
        switch (type){
            case OperateInterface.COMMIT_EXAMINE:
                text = "提交审核";
                break;
            case OperateInterface.EXAMINE:
                text = "审核通过";
                break;
            case OperateInterface.CANCEL_EXAMINE:
                text = "取消审核";
                break;
            case OperateInterface.CLOSE:
                text = "关闭";
                break;
            case OperateInterface.INVAILD:
                text = "作废";
                break;
            case OperateInterface.SAVE:
                text = "保存";
                break;
            case OperateInterface.REJECT:
                text = "驳回";
                break;
        }
        return text;
    }
}
