/*
 * Shows payment options in a RecyclerView. Each row is inflated from include_payment_type and
 * filled from the PayOptionsBean at its position: the title text, an icon picked by pay type, and
 * a status image whose enabled state follows the selection flag. A tap on a row is passed, with
 * that option and its position, to the listener stored by setOnItemClickListener. The adapter
 * keeps the list it was handed, so later changes to that list show only after the caller notifies
 * the adapter.
 */
package com.bravoro.erp.workspace.driver.payment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.workspace.driver.payment.model.PaymentResponse;

import java.util.List;

public class PayOptAdapter extends RecyclerView.Adapter<PayOptAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The reference is stored as passed, with no copy. Both getItemCount and onBindViewHolder read
     * it, so it must not be null.
     */
    private List<PaymentResponse.DataBean.PayOptionsBean> mPayOptList;

    public PayOptAdapter(Context context, List<PaymentResponse.DataBean.PayOptionsBean> payOptList) {
        mContext = context;
        mPayOptList = payOptList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout parameters resolve.
        View v = LayoutInflater.from(mContext).inflate(R.layout.include_payment_type, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PaymentResponse.DataBean.PayOptionsBean payOption = mPayOptList.get(position);
        LayoutUtils.setText(holder.tvPaymentTitle, payOption.getPayTitle());
        // Only pay type 1 gets the cash icon. Any other value, including 0 or an unknown type,
        // falls to the payment_wechat icon.
        if (payOption.getPayType() == 1) {
            LayoutUtils.setImageResource(holder.ivPaymentIcon, R.mipmap.payment_cash);
        } else {
            LayoutUtils.setImageResource(holder.ivPaymentIcon, R.mipmap.payment_wechat);
        }
        // The selection is shown through the status image's enabled state. An isSelect of 1
        // enables it, and every other value disables it.
        holder.ivPaymentStatus.setEnabled(payOption.getIsSelect() == 1 ? true : false);
        // A fresh listener replaces the one left on a recycled row. It uses the position captured
        // at bind time, so that value can go stale if items move without a rebind.
        // onItemClickListener is read only when the tap happens, so it must be set before the user
        // can tap.
        holder.llPaymentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(payOption,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPayOptList.size();
    }

    /**
     * The four view fields are filled by ButterKnife.bind in the constructor, using the ids in
     * their Bind annotations.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_payment_layout)
        LinearLayout llPaymentLayout;
        @Bind(R.id.iv_payment_icon)
        ImageView ivPaymentIcon;
        @Bind(R.id.tv_payment_title)
        TextView tvPaymentTitle;
        @Bind(R.id.iv_payment_status)
        ImageView ivPaymentStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置item的监听事件的接口
     */
    public interface OnItemClickListener {
        /**
         * 接口中的点击每一项的实现方法
         *
         * @param data 点击的每一项的数据
         * @param pos  当前的位置
         */
        void onItemClick(PaymentResponse.DataBean.PayOptionsBean data, int pos);
    }

    /**
     * Stays null until setOnItemClickListener is called, and each row's click handler dereferences
     * it.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Only one listener is held, and a later call replaces an earlier one. Rows already bound pick
     * up the new listener because they read this field at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
