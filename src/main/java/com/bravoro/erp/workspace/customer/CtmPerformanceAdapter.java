/*
 * Lists customer performance rows in a RecyclerView. Each item bean fills a row with name,
 * contact, phone, order amount and box count, each with its unit and an average beside it. When
 * flag is "本月", the two average captions are relabelled as last month's amount and count. Tapping
 * a row starts CtmDetailActivity with that row's salesman and customer address numbers. The
 * context is held through a WeakReference and read again each time a row is inflated or clicked.
 */
package com.bravoro.erp.workspace.customer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.CtmPerformanceBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class CtmPerformanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept as passed and getItemCount reads its size on every call, so changes the
     * caller makes show after it notifies the adapter.
     */
    private List<CtmPerformanceBean.CtmPerformanceItemBean> mList;
    private WeakReference<Context> mCtx;
    /**
     * Compared with "本月" whenever a holder is created, to choose the average captions.
     */
    private String flag;

    public CtmPerformanceAdapter(Context ctx, List<CtmPerformanceBean.CtmPerformanceItemBean> list,String flag) {
        mCtx = new WeakReference<>(ctx);
        mList = list;
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        return new CtmPerformanceHolder(LayoutInflater.from(mCtx.get()).inflate(R.layout.ctm_performance_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CtmPerformanceHolder)holder).bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class CtmPerformanceHolder extends RecyclerView.ViewHolder{
        private RelativeLayout item;
        private TextView name,contact,contactPhone,amount,amountAvg,productNum,productAvg,amountAvgTv,productAvgTv;


        public CtmPerformanceHolder(View itemView) {
            super(itemView);

            item = (RelativeLayout) itemView.findViewById(R.id.workspace_ctm_item);
            name = (TextView) itemView.findViewById(R.id.workspace_ctm_item_name);
            contact = (TextView) itemView.findViewById(R.id.workspace_ctm_item_contact);
            contactPhone = (TextView) itemView.findViewById(R.id.workspace_ctm_item_contact_phone);
            amount = (TextView) itemView.findViewById(R.id.workspace_ctm_item_amount);
            amountAvg = (TextView) itemView.findViewById(R.id.workspace_ctm_item_avg);
            productNum = (TextView) itemView.findViewById(R.id.workspace_ctm_item_prd);
            productAvg = (TextView) itemView.findViewById(R.id.workspace_ctm_item_avg_prd);
            amountAvgTv = (TextView) itemView.findViewById(R.id.workspace_ctm_item_avg_tv);
            productAvgTv = (TextView) itemView.findViewById(R.id.workspace_ctm_item_avg_prd_tv);

            // Captions change only for "本月"; for any other flag the layout's own caption text
            // stays.
            if(flag.equals("本月")){
                amountAvgTv.setText("上月金额");
                productAvgTv.setText("上月件数");
            }

        }

        public void bind(final CtmPerformanceBean.CtmPerformanceItemBean bean){
            if(bean!=null){
                name.setText(bean.getName());
                contact.setText(bean.getContact());
                contactPhone.setText(bean.getContactphone());
                // Each value and its unit are concatenated with no separator between them.
                amount.setText(bean.getOrderamt()+bean.getOrderamt_unit());
                amountAvg.setText(bean.getOrderamt_avg()+bean.getOrderamt_unit());
                productNum.setText(bean.getBoxqty()+bean.getBoxqty_unit());
                productAvg.setText(bean.getBoxqty_avg()+bean.getBoxqty_unit());

                // The caption beside the longer or equal average text drops its ALIGN_LEFT rule
                // (passing 0 removes it), and the other caption aligns its left edge to that one.
                // For example, average texts of 7 and 4 characters take the first branch, and so
                // does a tie. Both rules are set on every bind, so a recycled row never keeps an
                // earlier pairing and the captions never align to each other.
                if(amountAvg.getText().toString().length()>=productAvg.getText().toString().length()){
                    ((RelativeLayout.LayoutParams)amountAvgTv.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT,0);
                    ((RelativeLayout.LayoutParams)productAvgTv.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT,R.id.workspace_ctm_item_avg_tv);
                }else{
                    ((RelativeLayout.LayoutParams)productAvgTv.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT,0);
                    ((RelativeLayout.LayoutParams)amountAvgTv.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT,R.id.workspace_ctm_item_avg_prd_tv);
                }

                // The click listener is replaced on every bind and captures the current bean, so a
                // recycled row opens the bean it now shows.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mCtx.get(), CtmDetailActivity.class);
                        intent.putExtra("salesmanSysNo",bean.getSalesmansysno());
                        intent.putExtra("customerAddressSysNo",bean.getCustomeraddresssysno());
                        mCtx.get().startActivity(intent);
                    }
                });
            }
        }
    }
}
