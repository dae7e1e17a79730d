/*
 * Feeds the query activity's RecyclerView from the list it is given: each row inflates
 * item_picking_query, shows the product code and name, and tags the row view with its DataBean.
 * The list is held by reference, so the activity's additions and clears appear once it calls
 * notifyDataSetChanged.
 */
package com.bravoro.erp.workspace.warehouse.picking.pickquery;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.model.UnRegisterProductList;

import java.util.List;

public class PickingQueryAdapter extends RecyclerView.Adapter<PickingQueryAdapter.PickingSettingHolder> {
    private List<UnRegisterProductList.DataBean> mBeanList;
    private Activity mActivity;

    /**
     * Keeps the caller's list as given, without copying; the caller owns it and must notify the
     * adapter after changing it.
     */
    public PickingQueryAdapter(Activity activity,List<UnRegisterProductList.DataBean> listBeen) {
        mBeanList = listBeen;
        mActivity = activity;
    }

    @Override
    public PickingSettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout parameters still apply; viewType and the context are passed along, but
        // the holder does not use them.
        return new PickingSettingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picking_query, parent, false), viewType, parent.getContext());
    }

    @Override
    public void onBindViewHolder(PickingSettingHolder holder, final int position) {
        UnRegisterProductList.DataBean bean = mBeanList.get(position);
        holder.tvPickingSettingCode.setText(mBeanList.get(position).getProductID());
        holder.tvPickingSettingName.setText(mBeanList.get(position).getProductName());

        // The tag lets code holding the row view read its DataBean straight from the view, without
        // looking up the position.
        holder.itemView.setTag(bean);
    }

    @Override
    public int getItemCount() {
        // The size of the shared list, so an empty list shows no rows.
        return mBeanList.size();
    }

    public class PickingSettingHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_picking_query_code)
        TextView tvPickingSettingCode;
        @Bind(R.id.tv_picking_query_name)
        TextView tvPickingSettingName;

        public PickingSettingHolder(View itemView, int viewType, Context mContext) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
