/*
 * Binds SalesViewItem rows to a list layout and keeps a multi-select set keyed by adapter
 * position. convert fills each row's texts and click targets, and checks the row's box when its
 * position is in selectedMap. changeCheckBoxState and selectAll change that map and refresh rows.
 * The other methods look each selected position up in getData() to count rows, sum advice
 * quantities, join product SysNos, or test whether the selection shares one warehouse or one
 * settle type. A key refers to whichever item currently sits at that index.
 */
package com.bravoro.erp.workspace.poform.salesview.model;

import com.bravoro.erp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class SalesViewAdapter extends BaseQuickAdapter<SalesViewItem, BaseViewHolder> {

    /**
     * Only the key set matters. Every stored value is true, and an absent key means the row is
     * unselected.
     */
    private HashMap<Integer, Boolean> selectedMap = new HashMap<>();

    public SalesViewAdapter(int layoutResId, List<SalesViewItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SalesViewItem salesViewItem) {
        // The three names are joined with no separator, and Java string concatenation renders a
        // null name as "null".
        baseViewHolder.setText(R.id.tv_sales_item_people_name, salesViewItem.getWarehouseName() + salesViewItem.getPurchaserName() + salesViewItem.getVendorName())
                .setText(R.id.tv_sales_item_name, salesViewItem.getProductName())
                //编辑说明信息
                .setText(R.id.tv_sales_item_note, salesViewItem.getMemo())
                //销售数据
                .setText(R.id.tv_sales_item_bisaledata, salesViewItem.getBISaleData())
                //订货建议
                .setText(R.id.tv_sales_item_advice, salesViewItem.getAdviceQty()+salesViewItem.getShowUnit())
                //库存+在途
                .setText(R.id.tv_sales_item_invboxqty, salesViewItem.getInvBoxQty()+salesViewItem.getShowUnit())
                //缺货
                .setText(R.id.tv_sales_item_unstock, salesViewItem.getUnStockBoxQty()+salesViewItem.getShowUnit())
                //短效
                .setText(R.id.tv_sales_item_short, salesViewItem.getShortStockBoxQty()+salesViewItem.getShowUnit())
                //滞销
                .setText(R.id.tv_sales_item_order, salesViewItem.getOrderStockBoxQty()+salesViewItem.getShowUnit());

        // Only rows whose isEdit is exactly 1 report note-icon taps. Other rows lose the listener,
        // so a recycled view that was bound to an editable row stops responding.
        if (salesViewItem.getIsEdit() == 1) {
            baseViewHolder.addOnClickListener(R.id.iv_sales_item_note);
        } else {
            baseViewHolder.getView(R.id.iv_sales_item_note).setOnClickListener(null);
        }

        baseViewHolder.addOnClickListener(R.id.item_sales_layout);
        baseViewHolder.addOnClickListener(R.id.iv_sales_item_select);
        // The checked state is recomputed from selectedMap on every bind, so a recycled row shows
        // the state of its current position.
        baseViewHolder.setChecked(R.id.iv_sales_item_select, selectedMap.containsKey(baseViewHolder.getAdapterPosition()));

    }


    //点击checkBox,修改checkbox状态
    public void changeCheckBoxState(int position) {
        // Toggles one position by removing a present key or adding an absent one, then rebinds
        // only that row.
        if (selectedMap.containsKey(position)) {
            selectedMap.remove(position);
        } else {
            selectedMap.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * 获取选中的商品的数量,这个商品是唯一的数量,没有累加数量
     */
    public int getSelectProductCount() {
        return selectedMap.keySet().size();
    }

    /**
     * 获取选中的商品的数量,这个数量是累加的数量
     */
    public int getSelectAdviceCount() {
        // Parses each selected AdviceQty as an int, so selected values "3" and "5" give 8. A value
        // Integer.parseInt cannot read throws NumberFormatException.
        int count = 0;
        for (int i : selectedMap.keySet()) {
            int advice = Integer.parseInt(getData().get(i).getAdviceQty());
            count += advice;
        }
        return count;
    }


    /**
     * 是否选中全部
     */

    public boolean selectAll() {
        // If nothing or only part of the list is selected, every position is added and the method
        // returns true. With 5 rows and 5 selected, the map is cleared and it returns false. The
        // result says whether all rows are now selected.
        if (checkSelected()) {
            for (int i = 0; i < getData().size(); i++) {
                selectedMap.put(i, true);
            }
            notifyDataSetChanged();
            return true;
        } else {
            //选中的数据个数等于总数据的个数,说明全部选中
            if (getSelectCount() == getData().size()) {
                selectedMap.clear();
                notifyDataSetChanged();
                return false;
            } else {

                for (int i = 0; i < getData().size(); i++) {
                    selectedMap.put(i, true);
                }
                notifyDataSetChanged();
                return true;
            }
        }
    }


    public int getSelectCount() {
        return selectedMap.keySet().size();
    }


    public boolean checkSelected() {
        return selectedMap.isEmpty();
    }

    /**
     * No notify call is made here, so checkboxes already on screen keep their look until their
     * rows are rebound.
     */
    public void clearSelected() {
        selectedMap.clear();
    }

    /**
     * 获取仓库Id,使用第一个选择的仓库ID,如果获取不到,说明没有选中
     */

    public String getWarehouseSysNo() {
        // Uses the first key in HashMap iteration order, which need not be the first row tapped.
        // Returns null when nothing is selected.
        String warehouseSysId = null;
        for (int i : selectedMap.keySet()) {
            warehouseSysId = String.valueOf(getData().get(i).getWarehouseSysNo());
            break;
        }
        return warehouseSysId;
    }

    /**
     * 获取供应商Id
     */
    public String getVendorSysNo() {
        String vendorSysId = null;
        for (int i : selectedMap.keySet()) {
            vendorSysId = String.valueOf(getData().get(i).getVendorSysNo());

            break;
        }
        return vendorSysId;
    }

    public String getSelectSysNo() {
        StringBuffer productSysNo = new StringBuffer();
        // i counts appended entries so that commas go only between them. Selected products 101 and
        // 205 give "101,205", and an empty selection gives an empty string.
        int i = 0;


        for (int selectIndex : selectedMap.keySet()) {
            productSysNo.append(getData().get(selectIndex).getProductSysNo());
            i++;

            if (i != selectedMap.keySet().size()) {
                productSysNo.append(",");

            }
        }
        return productSysNo.toString();
    }

    /**
     * 判断所有的选中项是否是相同的仓库
     */
    public boolean isSameWarehouse() {
        if (getSelectCount() == 1) {
            return true;
        }

        // The first key sets the reference warehouse, and any later mismatch returns false. With
        // zero selected, the loop never runs and the method returns true.
        boolean first = true;
        int preWarehouseId = 0;
        for (int i : selectedMap.keySet()) {
            if (first) {
                preWarehouseId = getData().get(i).getWarehouseSysNo();
                first = false;
                continue;
            }
            if (getData().get(i).getWarehouseSysNo() != preWarehouseId) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取选中的品种的类型
     *
     * @return 1：联营品种，2：直采品种，-1：代表品种混合选中
     */
    public int getSelectVendorType() {
        // At least one position must be selected, because index 0 is read before the length is
        // checked. That row is the reference for every comparison below.
        Integer[] selectedIndexs = selectedMap.keySet().toArray(new Integer[selectedMap.size()]);
        SalesViewItem item = getData().get(selectedIndexs[0]);

        // A single row returns its own type only when the type is 1 or 2; any other value falls
        // through to -1.
        if (selectedIndexs.length == 1) {
            if (item.getSettleDownType() == 1) {
                return 1;
            } else if (item.getSettleDownType() == 2) {
                return 2;
            }
        }

        // Vendors 7 and 7 on two type-1 rows give 1, while vendors 7 and 9 give -1.
        if (item.getSettleDownType() == 1) { // 1：联营品种
            int vendorSysNo = item.getVendorSysNo();
            for (int i = 1; i < selectedIndexs.length; i++) {
                if (getData().get(selectedIndexs[i]).getSettleDownType() != 1
                        || getData().get(selectedIndexs[i]).getVendorSysNo() != vendorSysNo) {
                    return -1;
                }
            }
            return 1;
        } else if (item.getSettleDownType() == 2) { // 2：直采品种
            for (int i = 1; i < selectedIndexs.length; i++) {
                if (getData().get(selectedIndexs[i]).getSettleDownType() != 2) {
                    return -1;
                }
            }
            return 2;
        }

        return -1;
    }
}
