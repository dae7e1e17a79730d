/*
 * Shows the registered products as rows with the product ID, the name and a delete text. The list
 * is the activity's own instance: the activity changes it in place and calls notifyDataSetChanged,
 * and the adapter only reads it. A tap on delete passes the row position back to the activity,
 * which asks for confirmation and sends the request.
 */
package com.bravoro.erp.workspace.warehouse.picking.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.CommonUtils;
import com.bravoro.erp.workspace.warehouse.picking.setting.model.RegisterProductList;

import java.util.List;

public class PickingSettingAdapter extends RecyclerView.Adapter<PickingSettingAdapter.PickingSettingHolder> {
    /**
     * Shared with the activity, so getItemCount and binding always read its current contents.
     */
    private List<RegisterProductList.DataBean> mBeanList;
    private PickingSettingActivity mActivity;

    public PickingSettingAdapter(PickingSettingActivity activity, List<RegisterProductList.DataBean> beanList) {
        this.mBeanList = beanList;
        this.mActivity = activity;
    }

    @Override
    public PickingSettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PickingSettingHolder holder = new PickingSettingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picking_setting, parent, false), viewType, parent.getContext());
        return holder;
    }

    @Override
    public void onBindViewHolder(PickingSettingHolder holder, final int position) {
        final RegisterProductList.DataBean dataBean = mBeanList.get(position);
        holder.tvPickingSettingCode.setText(mBeanList.get(position).getProductID());
        holder.tvPickingSettingName.setText(mBeanList.get(position).getProductName());
        holder.tvPickingSettingDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which CommonUtils.isFastDoubleClick returns true is dropped and opens
                // no dialog.
                if (!CommonUtils.isFastDoubleClick()) {
                    mActivity.deleteProduct(position);
                }
            }
        });
        // The row's bean is stored on its item view as a tag.
        holder.itemView.setTag(dataBean);
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

    public class PickingSettingHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_picking_setting_code)
        TextView tvPickingSettingCode;
        @Bind(R.id.tv_picking_setting_name)
        TextView tvPickingSettingName;
        @Bind(R.id.tv_picking_setting_delete)
        TextView tvPickingSettingDelete;

        public PickingSettingHolder(View itemView, int viewType, Context context) {
            super(itemView);
            // ButterKnife.bind fills the three annotated text view fields from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
