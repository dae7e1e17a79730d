/*
 * Shows a list of ProInfo entries, each with a cover image, title, summary and begin time, and
 * reports row taps through OnInfoClickListener. The adapter owns its list: setItem replaces the
 * contents, appendItems adds to the end, and clear empties it. Each of these notifies RecyclerView
 * of the change.
 */
package com.bravoro.erp.workspace.productinfo.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.productinfo.model.ProInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ProInfoAdapter extends RecyclerView.Adapter<ProInfoAdapter.ViewHolder> {
    private List<ProInfo> infoReleaseList;
    private Context context;
    /**
     * Must be set before any row is tapped, as the click handler calls it without a null check.
     */
    private OnInfoClickListener onInfoClickListener;

    public void setOnInfoClickListener(OnInfoClickListener onInfoClickListener) {
        this.onInfoClickListener = onInfoClickListener;
    }

    public ProInfoAdapter(Context context) {
        this.context = context;
        infoReleaseList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_info_release, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProInfo item = infoReleaseList.get(position);
        setData(holder, item, position);
    }

    private void setData(ViewHolder holder, final ProInfo item, final int position) {
        // A null cover is turned into Uri.parse(""), so setImageURI is still called for every row
        // and never receives a null string to parse.
        holder.infoStoreImage.setImageURI(item.getFrontCover() == null ? Uri.parse("") : Uri.parse(item.getFrontCover()));
        holder.tvInfoTitle.setText(item.getTitle());
        holder.tvInfoContent.setText(item.getSummary());
        holder.tvInfoTime.setText(item.getBeginTime());

        // Reports the position from bind time; appendItems only adds past the end, so positions of
        // rows already shown stay correct.
        holder.itemInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInfoClickListener.onInfoClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoReleaseList.size();
    }

    public void clear() {
        infoReleaseList.clear();
        notifyDataSetChanged();
    }

    public void setItem(List<ProInfo> proInfos) {
        // An empty list leaves the current items unchanged; only clear empties the adapter.
        if (!ListUtils.isEmpty(proInfos)) {
            // clear notifies once, then the second notify covers the full new set.
            clear();
            infoReleaseList.addAll(proInfos);
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<ProInfo> proInfos) {
        if (!ListUtils.isEmpty(proInfos)) {
            // The inserted range starts at the old size. For example, 10 items plus 5 new gives
            // notifyItemRangeInserted(10, 5), which updates only the new rows.
            int position = infoReleaseList.size();
            infoReleaseList.addAll(proInfos);
            notifyItemRangeInserted(position, proInfos.size());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.info_store_image)
        SimpleDraweeView infoStoreImage;
        @Bind(R.id.iv_info)
        ImageView ivInfo;
        @Bind(R.id.tv_info_title)
        TextView tvInfoTitle;
        @Bind(R.id.tv_info_content)
        TextView tvInfoContent;
        @Bind(R.id.tv_info_time)
        TextView tvInfoTime;
        @Bind(R.id.item_info)
        RelativeLayout itemInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row's bind-time position and its ProInfo.
     */
    public interface OnInfoClickListener {
        void onInfoClick(int position, ProInfo proInfo);
    }
}
