/*
 * Shows visit plans as a two-level list: each outer row is one day's plan with its date, count and
 * range, plus a nested RecyclerView of that day's store visits. Plans live in visitManageList, and
 * expanded rows are tracked in isOpenMap, keyed by outer position. Each outer bind builds a fresh
 * InnerVisitAdapter that is given the outer position, so its tap callbacks report both indexes.
 * Callers pass those same indexes back to deleteChildItem and setUpdateInfo to change a visit in
 * place.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.visitmanagement.plan.model.ItemVisitPlan;
import com.bravoro.erp.workspace.visitmanagement.plan.model.VisitPlan;
import com.bravoro.erp.workspace.visitmanagement.plan.model.enums.VisitSource;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description：拜访计划
 */
public class VisitPlanAdapter extends RecyclerView.Adapter<VisitPlanAdapter.ViewHolder> {
    private List<VisitPlan> visitManageList;
    /**
     * Holds a key only for expanded rows; the code checks only whether a key is present, and the
     * Boolean values are just copied along.
     */
    private HashMap<Integer, Boolean> isOpenMap;
    private Context context;
    private OnVisitClickListener onVisitClickListener;

    public VisitPlanAdapter(Context context) {
        this.context = context;
        this.visitManageList = new ArrayList<>();
        this.isOpenMap = new HashMap<>();
    }

    public void setOnVisitClickListener(OnVisitClickListener onVisitClickListener) {
        this.onVisitClickListener = onVisitClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The expanded state is restored on every bind because a recycled holder may still show
        // another row's state.
        final VisitPlan item = visitManageList.get(position);
        setData(position, holder, item);
        setOpenOrClose(holder, position);
        holder.llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap updates both the map and the views directly, without notifying, so the
                // change shows at once and is reapplied by setOpenOrClose on later binds. For
                // example, a first tap on row 3 adds key 3 and shows the nested list; a second tap
                // removes the key and hides it.
                if (isOpenMap.containsKey(position)) {
                    isOpenMap.remove(position);
                    holder.rvVisitItem.setVisibility(View.GONE);
                    holder.ivOpen.setImageResource(R.mipmap.xiala);
                } else {
                    isOpenMap.put(position, true);
                    holder.rvVisitItem.setVisibility(View.VISIBLE);
                    holder.ivOpen.setImageResource(R.mipmap.shouqi);
                }
            }
        });
        if(onVisitClickListener == null) {
            return;
        }
    }



    private void setOpenOrClose(ViewHolder holder, int position) {
        // GONE lets a collapsed row's nested list take no space.
        holder.rvVisitItem.setVisibility(isOpenMap.containsKey(position) ? View.VISIBLE : View.GONE);
        holder.ivOpen.setImageResource(isOpenMap.containsKey(position)?R.mipmap.shouqi:R.mipmap.xiala);
    }

    private void setData(int position, ViewHolder holder, VisitPlan item) {
        LayoutUtils.setText(holder.tvDate, item.getDay());
        LayoutUtils.setText(holder.tvNumber,item.getCount() +"");
        LayoutUtils.setText(holder.tvArea,item.getRange());
        // A new layout manager and inner adapter are set on every bind, so the nested list never
        // shows another day's visits. If the plan has no visits, setChildItem leaves the new
        // adapter empty.
        holder.rvVisitItem.setLayoutManager(new LinearLayoutManager(context));
        holder.rvVisitItem.setHasFixedSize(true);
        InnerVisitAdapter adapter = new InnerVisitAdapter(context);
        holder.rvVisitItem.setAdapter(adapter);
        adapter.setChildItem(position, item.getDay(), item.getItemVisitPlanList());
    }


    @Override
    public int getItemCount() {
        return visitManageList.size();
    }

    /**
     * Expanded keys are cleared together with the data, since position keys would otherwise apply
     * to unrelated rows.
     */
    public void clear() {
        isOpenMap.clear();
        visitManageList.clear();
        notifyDataSetChanged();
    }

    /**
     * clear() already notifies; the second notify shows the new list, with every row collapsed.
     */
    public void setItem(List<VisitPlan> storeManages) {
        clear();
        visitManageList.addAll(storeManages);
        notifyDataSetChanged();
    }

    /**
     * Only the new range is notified: 5 existing plans plus 3 new ones gives
     * notifyItemRangeInserted(5, 3). Existing expanded keys stay valid because earlier positions
     * do not move.
     */
    public void appendItems(List<VisitPlan> storeManages) {
        int position = visitManageList.size();
        visitManageList.addAll(storeManages);
        notifyItemRangeInserted(position, storeManages.size());
    }

    /**
     * Removes visit child from plan father and lowers that plan's count by one. If the plan is
     * then empty, its whole day row is removed and expanded keys above it shift down by one. For
     * example, with keys {0, 2, 3} and father 2, key 0 stays, key 2 is dropped and key 3 becomes
     * 2. Both indexes must be in range, or the list calls throw IndexOutOfBoundsException.
     */
    public void deleteChildItem(int father, int child) {
        visitManageList.get(father).getItemVisitPlanList().remove(child);
        visitManageList.get(father).setCount(visitManageList.get(father).getCount() - 1);
        int size = visitManageList.size();
        if (ListUtils.isEmpty(visitManageList.get(father).getItemVisitPlanList())) {
            visitManageList.remove(father);
            HashMap<Integer, Boolean> shifted = new HashMap<>();
            for (Integer key : isOpenMap.keySet()) {
                if (key < father) {
                    shifted.put(key, isOpenMap.get(key));
                } else if (key > father) {
                    shifted.put(key - 1, isOpenMap.get(key));
                }
            }
            isOpenMap = shifted;
        }
        // A shorter outer list means a day row was removed, so everything is refreshed. Otherwise
        // only the edited day row is rebound, which rebuilds its nested list.
        if (visitManageList.size() < size) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(father);
        }
    }

    /**
     * Status 1 marks the visit as visited. Rebinding the day row rebuilds the inner row, which
     * then shows the visited label in dark_black and hides ivCaoZuo.
     */
    public void setUpdateInfo(int outPosition, int innerPosition) {
        visitManageList.get(outPosition).getItemVisitPlanList().get(innerPosition).setVisitStatus(1);
        notifyItemChanged(outPosition);
    }


    /**
     * 各个按钮被点击的回调事件
     */
    public interface OnVisitClickListener {
        /**
         * Receives the day index, the visit's index within that day, and the visit itself;
         * onPopClick also gets the tapped ivCaoZuo view.
         */
        void onVisitClick(int outPosition, int innerPosition, ItemVisitPlan item);

        void onPopClick(View v, int outPosition, int innnerPosition, ItemVisitPlan item);

        void scrollTo(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_area)
        TextView tvArea;
        @Bind(R.id.iv_open)
        ImageView ivOpen;
        @Bind(R.id.rv_visit_item)
        RecyclerView rvVisitItem;
        @Bind(R.id.ll_open)
        LinearLayout llOpen;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_visit_image)
        SimpleDraweeView sdvVisitImage;
        @Bind(R.id.tv_store_name)
        TextView tvStoreName;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.tv_tel)
        TextView tvTel;
        @Bind(R.id.tv_source)
        TextView tvSource;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.item_store)
        RelativeLayout itemVisit;
        @Bind(R.id.caozuo)
        ImageView ivCaoZuo;
        @Bind(R.id.tv_status)
        TextView tvStatus;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lists one day's visits inside an outer row. It reads context and onVisitClickListener from
     * the enclosing adapter.
     */
    class InnerVisitAdapter extends RecyclerView.Adapter<InnerViewHolder> {
        private List<ItemVisitPlan> itemList;
        private int fatherPosition;
        private String date;

        public InnerVisitAdapter(Context context) {
            this.itemList = new ArrayList<>();
        }

        public void itemClear() {
            itemList.clear();
            notifyDataSetChanged();
        }

        public void setChildItem(int fatherPosition, String date, List<ItemVisitPlan> itemVisitPlan) {
            // An empty list, as ListUtils.isEmpty judges it, returns early and leaves the current
            // items, position and date as they were.
            if (!ListUtils.isEmpty(itemVisitPlan)) {
                this.fatherPosition = fatherPosition;
                this.date = date;
                itemClear();
                itemList.addAll(itemVisitPlan);
                notifyDataSetChanged();
            } else {
                return;
            }
        }
        @Override
        public InnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_visit_plan, parent, false);
            return new InnerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final InnerViewHolder holder, final int position) {
            final ItemVisitPlan item = itemList.get(position);
            setItemData(holder, item);
            // Listeners are attached only if one was registered before this row bound. Taps report
            // fatherPosition and the row position as they were at bind time.
            if (onVisitClickListener != null) {
                holder.itemVisit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVisitClickListener.onVisitClick(fatherPosition, position, item);
                    }
                });

                holder.ivCaoZuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVisitClickListener.onPopClick(holder.ivCaoZuo, fatherPosition, position, item);
                    }
                });
            }

        }

        private void setItemData(InnerViewHolder holder, ItemVisitPlan item) {
            LayoutUtils.setText(holder.tvStoreName, item.getName());
            LayoutUtils.setText(holder.tvContact, item.getContact());
            LayoutUtils.setText(holder.tvTel, item.getPhone());
            LayoutUtils.setText(holder.tvSource, VisitSource.getSourceFromId(item.getSource()).getName());
            // Status 1 gets the visited label, dark_black text and a hidden ivCaoZuo. Any other
            // value gets the other label, global_orange text and a visible ivCaoZuo.
            LayoutUtils.setText(holder.tvStatus, item.getVisitStatus() == 1 ? "已拜访" : "待拜访");
            holder.ivCaoZuo.setVisibility(item.getVisitStatus() == 1 ? View.GONE : View.VISIBLE);
            LayoutUtils.setTextColorByResID(holder.tvStatus, item.getVisitStatus() == 1 ? R.color.dark_black : R.color.global_orange);
            // A distance of -1 shows a fixed label instead of a number. Above 1000, the value is
            // divided by 1000 and printed with one decimal plus "km". Up to and including 1000, it
            // is printed as whole metres, so 850 gives "850m" and 1000 gives "1000m".
            if (item.getDistance() == -1) {
                LayoutUtils.setText(holder.tvDistance, "未定位");
            } else if (item.getDistance() > 1000) {
                DecimalFormat df = new DecimalFormat("0.0");
                LayoutUtils.setText(holder.tvDistance, df.format(item.getDistance() / 1000) + "km");
            } else {
                DecimalFormat df = new DecimalFormat("0");
                LayoutUtils.setText(holder.tvDistance, df.format(item.getDistance()) + "m");
            }
            LayoutUtils.setText(holder.tvAddress, item.getAddress());
            // The image path must not be null, since Uri.parse throws on a null string.
            holder.sdvVisitImage.setImageURI(Uri.parse(item.getImgPath()));
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }
}
