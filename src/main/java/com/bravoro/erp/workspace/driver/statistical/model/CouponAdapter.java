/*
 * Shows a list of cash coupons in a RecyclerView, one item_coupon row per list entry.
 * onCreateViewHolder inflates a row, and the ViewHolder constructor binds the row's views.
 * onBindViewHolder then fills those views from the coupon at the given position, writing a
 * fallback for each empty value so a reused row never shows an earlier coupon's text. The list is
 * held as given, not copied, so the item count follows its current size.
 */
package com.bravoro.erp.workspace.driver.statistical.model;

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
import com.bravoro.erp.util.StringUtils;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    /**
     * Rows are read from this list by position; the adapter never changes it.
     */
    private List<StatisticalTablesResponse.DataBean.ACashCouponVModelListBean> couponList;
    private Context context;

    public CouponAdapter(Context context, List<StatisticalTablesResponse.DataBean.ACashCouponVModelListBean> couponList) {
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context supplies the inflater, and attachToRoot is false because the
        // RecyclerView adds the row to itself later.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StatisticalTablesResponse.DataBean.ACashCouponVModelListBean cashCouponBean = couponList.get(position);
        // Every text view is set on both branches, because rows are recycled and a view left
        // untouched would keep the previous coupon's value. For example, an ID of 1024 is shown as
        // #1024, and an empty ID is shown as blank.
        if (StringUtils.isEmpty(cashCouponBean.getCashCouponID())) {
            holder.tvCouponNumber.setText("");
        } else {
            holder.tvCouponNumber.setText("#" + cashCouponBean.getCashCouponID());
        }
        if (StringUtils.isEmpty(cashCouponBean.getValidToTime())) {
            holder.tvCouponDeadline.setText("");
        } else {
            holder.tvCouponDeadline.setText(cashCouponBean.getValidToTime());
        }
        // An empty threshold amount is shown as 0 rather than blank, unlike the other fields.
        if (StringUtils.isEmpty(cashCouponBean.getMeetAmt())) {
            holder.tvCoupontReach.setText("0");
        } else {
            holder.tvCoupontReach.setText(cashCouponBean.getMeetAmt());
        }
        if (StringUtils.isEmpty(cashCouponBean.getCashCouponAmt())) {
            holder.tvCouponGift.setText("");
        } else {
            holder.tvCouponGift.setText(cashCouponBean.getCashCouponAmt());
        }
        if (StringUtils.isEmpty(cashCouponBean.getCashCouponRangeName())) {
            holder.tvCouponKind.setText("");
        } else {
            holder.tvCouponKind.setText(cashCouponBean.getCashCouponRangeName());
        }
        if (StringUtils.isEmpty(cashCouponBean.getCustomerServiceMeno())) {
            holder.tvCouponTips.setText("");
        } else {
            holder.tvCouponTips.setText(cashCouponBean.getCustomerServiceMeno());
        }
        if (StringUtils.isEmpty(cashCouponBean.getCashCouponTypeName())) {
            holder.tvCouponTitle.setText("");
        } else {
            holder.tvCouponTitle.setText(cashCouponBean.getCashCouponTypeName());
        }
        // status 4: used, status 3: given back
        if (cashCouponBean.getCustomerServiceCashStatus() == 4) {
            holder.tvCouponUsed.setText(R.string.used);
        } else if (cashCouponBean.getCustomerServiceCashStatus() == 3) {
            holder.tvCouponUsed.setText(R.string.give_back);
        } else {
            // Any status other than 4 or 3, for example 1, clears the label so a recycled row does
            // not keep a used or given-back mark.
            holder.tvCouponUsed.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coupon_number)
        TextView tvCouponNumber;
        @Bind(R.id.tv_coupon_deadline)
        TextView tvCouponDeadline;
        @Bind(R.id.ll_coupon_top)
        LinearLayout llCouponTop;
        @Bind(R.id.tv_coupont_reach)
        TextView tvCoupontReach;
        @Bind(R.id.tv_coupon_gift)
        TextView tvCouponGift;
        @Bind(R.id.tv_coupon_title)
        TextView tvCouponTitle;
        @Bind(R.id.ll_coupon_middle)
        LinearLayout llCouponMiddle;
        @Bind(R.id.tv_coupon_kind)
        TextView tvCouponKind;
        @Bind(R.id.tv_coupon_used)
        TextView tvCouponUsed;
        @Bind(R.id.ll_coupon_bottom)
        LinearLayout llCouponBottom;
        @Bind(R.id.tv_coupon_tips)
        TextView tvCouponTips;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
