/*
 * RecyclerView adapter that shows VendorSupplierBean rows from a list shared with its caller, one
 * item layout per entry. Each row shows the vendor number with a "#" prefix and the vendor name. A
 * tap on a row reports the row's bean to the OnSelectionListener. clear and setItems change the
 * shared list in place and then refresh the whole view.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;

import java.util.ArrayList;
import java.util.List;

public class VendorSelectionAdapter extends RecyclerView.Adapter<VendorSelectionAdapter.ViewHolder> {

    /**
     * The caller's list object itself, so changes made here are also seen by the caller, and the
     * other way round.
     */
    private List<VendorSupplierBean> mSelectionList;
    private OnSelectionListener mOnSelectionListener;
    private Context context;

    /**
     * The listener is read when a row is bound, so it must be set before rows are bound to give
     * them click handlers.
     */
    public void setOnSelectionListener(OnSelectionListener onSelectionListener){
        this.mOnSelectionListener = onSelectionListener;
    }

    public VendorSelectionAdapter(Context context, List<VendorSupplierBean> selectionList) {
        this.context = context;
        this.mSelectionList = selectionList;
    }

    @Override
    public VendorSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vendor_selection, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean at this position is shown, and its number is written with a "#" prefix, so a
        // number of 123 is shown as "#123".
        VendorSupplierBean selectionBean = mSelectionList.get(position);
        // 设置值
        setSelectionData(holder, selectionBean);
    }

    /**
     * 对holder控件赋值
     */
    private void setSelectionData(ViewHolder holder, final VendorSupplierBean selectionBean) {
        // 供应商/供货商数据
        LayoutUtils.setText(holder.tvVendorNumber, "#" + selectionBean.getVendorSysNo());
        LayoutUtils.setText(holder.tvVendorName, selectionBean.getVendorName());


        // With no listener set, no click handler is attached. When a holder is reused, binding
        // again replaces its handler so the click reports the bean now shown.
        if (mOnSelectionListener != null) {
            // 供应商/供货商点击事件
            holder.llItemSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnSelectionListener.onSelectionItemClick(selectionBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list, so 0 after clear.
        return mSelectionList.size();
    }

    /**
     * 清除到0项
     **/
    public void clear() {
        // Empties the shared list and redraws every row.
        mSelectionList.clear();
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<VendorSupplierBean> selectionSet) {
        // Adds to the existing rows and does not replace them: 2 rows plus a set of 3 gives 5. A
        // null set throws.
        mSelectionList.addAll(selectionSet);
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; they are bound by ButterKnife in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_vendor_number)
        TextView tvVendorNumber;
        @Bind(R.id.tv_vendor_name)
        TextView tvVendorName;
        @Bind(R.id.ll_item_selection)
        LinearLayout llItemSelection;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen; it receives the bean of the row that was tapped.
     */
    public interface OnSelectionListener {
        void onSelectionItemClick(VendorSupplierBean selectionBean);
    }
}
