/*
 * Binds a list of stores to RecyclerView rows and reports taps on rows. The adapter owns one list.
 * setItem replaces it, appendItems adds to its end, clear empties it and itemChanged edits one
 * entry in place, and each is followed by the matching notify call. onBindViewHolder fills a
 * ViewHolder's cached views from one StoreManage: it maps type and status ids to names, formats
 * the distance, loads the image, and hooks a click that forwards the position and item to the
 * listener when one is set.
 */
package com.bravoro.erp.workspace.storemanagement.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.workspace.storemanagement.model.StoreManage;
import com.bravoro.erp.workspace.storemanagement.model.StoreStatus;
import com.bravoro.erp.workspace.storemanagement.model.StoreType;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表
 */
public class StoreManageAdapter extends RecyclerView.Adapter<StoreManageAdapter.ViewHolder> {

    /**
     * Created empty in the constructor. setItem and appendItems copy the given elements into this
     * list instead of keeping the caller's list.
     */
    private List<StoreManage> storeManageList;
    private Context context;
    /**
     * May be null, and taps do nothing until a listener is set.
     */
    private OnStoreClickListener onStoreClickListener;

    public StoreManageAdapter(Context context) {
        this.context = context;
        this.storeManageList = new ArrayList<>();
    }

    public void setOnStoreClickListener(OnStoreClickListener onStoreClickListener) {
        this.onStoreClickListener = onStoreClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store_manage, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's item.
        final StoreManage item = storeManageList.get(position);
        LayoutUtils.setText(holder.tvStoreName, item.getName());
        LayoutUtils.setText(holder.tvContact, item.getContact());
        LayoutUtils.setText(holder.tvTel, item.getCellPhone());
        LayoutUtils.setText(holder.tvAddress, item.getAddress());
        LayoutUtils.setText(holder.tvStoreType, StoreType.getTypeFromId(item.getStoreType()).getName());
        LayoutUtils.setText(holder.tvStatus, StoreStatus.getStatusFromId(item.getStoreStatus()).getName());
        // -1 means the store has no location; above 1000 metres the distance is shown in km.
        if (item.getDistance() == -1) {
            LayoutUtils.setText(holder.tvDistance, "未定位");
        } else if (item.getDistance() > 1000) {
            // The pattern 0.0 keeps one decimal for kilometres, and the metre branch below rounds
            // to whole metres. A distance of exactly 1000 fails the greater-than test and shows as
            // 1000m.
            LayoutUtils.setText(holder.tvDistance, new DecimalFormat("0.0").format(item.getDistance() / 1000) + "km");
        } else {
            LayoutUtils.setText(holder.tvDistance, new DecimalFormat("0").format(item.getDistance()) + "m");
        }
        if (item.getImgPath() != null) {
            holder.sdvStoreImage.setImageURI(Uri.parse(item.getImgPath()));
        } else {
            // Clearing the image matters because holders are recycled: without this, a store with
            // no image would show the previous store's picture.
            holder.sdvStoreImage.setImageURI((Uri) null);
        }
        // The listener reports the position this row had when it was bound. appendItems only adds
        // rows after the end, so earlier rows keep their positions.
        final int itemPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStoreClickListener != null) {
                    onStoreClickListener.onStoreClick(itemPosition, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeManageList.size();
    }

    public void clear() {
        // Empties the list and redraws every row. The list and the displayed rows always change
        // together.
        storeManageList.clear();
        notifyDataSetChanged();
    }

    public void setItem(List<StoreManage> storeManages) {
        // Replaces the whole list. notifyDataSetChanged is used because old and new rows aren't
        // matched one to one.
        storeManageList.clear();
        storeManageList.addAll(storeManages);
        notifyDataSetChanged();
    }

    public void appendItems(List<StoreManage> storeManages) {
        // The old size is read before addAll so the inserted range starts at the old end. For
        // example, with 20 rows and 10 new ones, positions 20 to 29 are announced.
        int position = storeManageList.size();
        storeManageList.addAll(storeManages);
        notifyItemRangeInserted(position, storeManages.size());
    }

    /**
     * Rewrites one row with the values just saved on the edit screen.
     */
    public void itemChanged(int position, int sysNo, int isCheck, String name, String contact, String cellPhone, String address, String imgPath) {
        // Positions outside the list are ignored without error, so a position left over from
        // before clear or setItem changes nothing.
        if (position < 0 || position >= storeManageList.size()) {
            return;
        }
        StoreManage item = storeManageList.get(position);
        item.setSysNo(sysNo);
        item.setIsCheck(isCheck);
        item.setName(name);
        item.setContact(contact);
        item.setCellPhone(cellPhone);
        item.setAddress(address);
        item.setImgPath(imgPath);
        // Only this row is rebound. Store type, status and distance aren't parameters here, so
        // they keep their old values.
        notifyItemChanged(position);
    }

    public interface OnStoreClickListener {
        void onStoreClick(int position, StoreManage item);
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvStoreImage;
        TextView tvStoreName;
        TextView tvContact;
        TextView tvTel;
        TextView tvAddress;
        TextView tvStoreType;
        TextView tvStatus;
        TextView tvDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvStoreImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_store_image);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
            tvContact = (TextView) itemView.findViewById(R.id.tv_contact);
            tvTel = (TextView) itemView.findViewById(R.id.tv_tel);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvStoreType = (TextView) itemView.findViewById(R.id.tv_store_type);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
        }
    }
}
