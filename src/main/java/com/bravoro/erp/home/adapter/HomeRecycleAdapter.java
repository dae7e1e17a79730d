/*
 * Shows the home page as a mixed list in which each HomePageBean's type string, parsed as an
 * integer, picks the row holder. Type 1 gives a reminder row, 2 a sales row and 3 a department
 * row, and the last two share one layout. getItemViewType supplies the number, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder passes the bean to whichever holder it
 * received.
 */
package com.bravoro.erp.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.HomePageBean;
import com.bravoro.erp.home.holder.DepartmentHolder;
import com.bravoro.erp.home.holder.ReminderHolder;
import com.bravoro.erp.home.holder.SaleHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_Reminder = 1;
    private static final int TYPE_saler = 2;
    private static final int TYPE_department = 3;

    /**
     * Held weakly, and read again by getInflate each time a row is inflated.
     */
    private WeakReference<Context> mCtx;
    private List<HomePageBean> homePageBean;

    public HomeRecycleAdapter(Context ctx, List<HomePageBean> homePageBean) {
        mCtx = new WeakReference<>(ctx);
        this.homePageBean = homePageBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_Reminder:
                holder = new ReminderHolder(getInflate(parent, R.layout.home_reminder_item));
                break;
            case TYPE_saler:
                holder = new SaleHolder(getInflate(parent, R.layout.home_saler_item));
                break;
            case TYPE_department:
                holder = new DepartmentHolder(getInflate(parent, R.layout.home_saler_item));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a null list and against a position past the end, so such rows are left
        // unbound instead of throwing.
        if (homePageBean != null && position < homePageBean.size()) {
            HomePageBean pageBean = homePageBean.get(position);
            // Only one of these instanceof checks matches, because each view type creates exactly
            // one holder class.
            if (holder instanceof ReminderHolder) {
                ((ReminderHolder) holder).bind(pageBean);
            }
            if (holder instanceof SaleHolder) {
                ((SaleHolder) holder).bind(pageBean);
            }
            if (holder instanceof DepartmentHolder) {
                ((DepartmentHolder) holder).bind(pageBean);
            }
        }


    }

    @Override
    public int getItemCount() {
        return homePageBean == null ? 0 : homePageBean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a bean whose type is "2" yields view type 2 and so a SaleHolder. A type
        // string that is not a number makes parseInt throw NumberFormatException.
        return homePageBean != null && position < homePageBean.size() ? Integer.parseInt(homePageBean.get(position).getType()) : super.getItemViewType(position);
    }

    private View getInflate(ViewGroup parent, int item_layout) {
        return LayoutInflater.from(mCtx.get()).inflate(item_layout, parent, false);
    }

}
