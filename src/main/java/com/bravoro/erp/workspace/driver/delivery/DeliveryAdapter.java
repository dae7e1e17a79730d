/*
 * Turns a list of delivery rows into RecyclerView items and reports taps on them. Each item is
 * inflated from item_delivery_list, and ViewHolder binds its six views. onBindViewHolder then
 * copies seven string values of the row bean into those views. A listener given to
 * setOnItemClickListener receives the tapped row's layout, its position and its bean.
 */
package com.bravoro.erp.workspace.driver.delivery;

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

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {
    /**
     * The caller's list itself is held, not copied, so changes to it show only after the usual
     * RecyclerView notify calls. It must not be null, since getItemCount calls size on it.
     */
    private List<DeliveryResponse.DataBean.DoMasterViewModelListBean> mDeliveryList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Call this before rows are bound. onBindViewHolder attaches a click handler only when a
     * listener exists, so rows bound earlier stay unclickable until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DeliveryAdapter(Context context, List<DeliveryResponse.DataBean.DoMasterViewModelListBean> mDeliveryList) {
        this.context = context;
        this.mDeliveryList = mDeliveryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DeliveryResponse.DataBean.DoMasterViewModelListBean bean = mDeliveryList.get(position);
        holder.tvDeliveryName.setText(bean.getCustomerName());
        holder.tvDeliveryTime.setText(bean.getDeliverDate());
        // Contact and phone are joined by a tab, so contact A with phone 123 shows as A, a tab,
        // then 123. A null part appears as the text null.
        holder.tvDeliveryPhone.setText(bean.getReceiveContact() + "\t" + bean.getReceiveCellPhone());
        holder.tvDeliveryRoute.setText(bean.getRAID());
        // Area name and address are joined with no separator, so North and 5 Road give North5
        // Road.
        holder.tvDeliveryAddress.setText(bean.getAreaSysNoName() + bean.getAddress());
        if (onItemClickListener != null) {
            holder.llItemDelivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.llItemDelivery, position, bean);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDeliveryList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_item_delivery)
        LinearLayout llItemDelivery;
        @Bind(R.id.tv_delivery_name)
        TextView tvDeliveryName;
        @Bind(R.id.tv_delivery_time)
        TextView tvDeliveryTime;
        @Bind(R.id.tv_delivery_phone)
        TextView tvDeliveryPhone;
        @Bind(R.id.tv_delivery_route)
        TextView tvDeliveryRoute;
        @Bind(R.id.tv_delivery_address)
        TextView tvDeliveryAddress;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, DeliveryResponse.DataBean.DoMasterViewModelListBean data);
    }
}
