/*
 * Lists performance rows in a RecyclerView, each showing a name and paired figures for sales
 * amount, unit price, store count and new store count, with one value and its average per measure.
 * The from string decides what a row tap does: for "sale" it opens the customer performance screen
 * for that salesman, and for any other value it either shows a toast or posts a department click
 * event on the default EventBus. The flag string only changes two column titles. The inner holder
 * reads from, flag and the context directly from its adapter.
 */
package com.bravoro.erp.workspace.sale;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.DptItemClickEvent;
import com.bravoro.erp.entity.PerformanceBean;
import com.bravoro.erp.workspace.customer.CtmPerformanceActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PerformanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The context is held weakly, so get returns null once it has been collected, and every
     * inflate, toast and startActivity call goes through it.
     */
    private WeakReference<Context> mCtx;
    /**
     * The list is kept as given, not copied, so the caller's later changes appear at the next
     * count or bind.
     */
    private List<PerformanceBean.PerformanceItemBean> mList;
    /**
     * This is compared with "sale" on every bind, so it must not be null.
     */
    private String from;
    private String flag; //本月或者本日标题之用

    public PerformanceAdapter(Context ctx,List<PerformanceBean.PerformanceItemBean> list,String from,String flag) {
        mCtx=new WeakReference<>(ctx);
        mList=list;
        this.from=from;
        this.flag=flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PerformanceHolder(LayoutInflater.from(mCtx.get()).inflate(R.layout.performace_item,parent,false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds PerformanceHolder, so this cast always holds.
        PerformanceHolder tHolder=((PerformanceHolder)holder);
        tHolder.bind(mList.get(position));
    }




    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class PerformanceHolder extends RecyclerView.ViewHolder{

        private TextView name;
        private TextView todayAmt;
        private TextView sevenAmt;
        private TextView todayPrice;
        private TextView sevenPrice;
        private TextView todayStore;
        private TextView sevenStore;
        private TextView todayNewStore;
        private TextView sevenNewStore;
        private LinearLayout item;
        private TextView titleMid;
        private TextView titleRight;

        /**
         * All views are looked up once per holder, so bind only sets text and listeners.
         */
        public PerformanceHolder(View itemView) {
            super(itemView);
            name= (TextView) itemView.findViewById(R.id.workspace_performance_sale_name);
            todayAmt= (TextView) itemView.findViewById(R.id.today_amount);
            sevenAmt= (TextView) itemView.findViewById(R.id.seven_day_amount);
            todayPrice= (TextView) itemView.findViewById(R.id.today_unit_price);
            sevenPrice= (TextView) itemView.findViewById(R.id.seven_day_unit_price);
            todayStore= (TextView) itemView.findViewById(R.id.today_store_num);
            sevenStore= (TextView) itemView.findViewById(R.id.seven_day_store_num);
            todayNewStore= (TextView) itemView.findViewById(R.id.today_new_num);
            sevenNewStore= (TextView) itemView.findViewById(R.id.seven_day_new_num);
            item= (LinearLayout) itemView.findViewById(R.id.workspace_performance_item);
            titleMid=(TextView)itemView.findViewById(R.id.workspace_performance_mid);
            titleRight=(TextView)itemView.findViewById(R.id.workspace_performance_right);
            // flag must not be null. When it equals 本月, the middle and right titles become this
            // month and last month; otherwise the layout's own titles stay.
            if(flag.equals("本月")){
                titleMid.setText("本月");
                titleRight.setText("上月");
            }
        }

        public void bind(final PerformanceBean.PerformanceItemBean bean){
            // A null bean leaves the text and the click listener from this holder's last bind
            // unchanged.
            if(bean!=null){
                name.setText(bean.getName());
                // Each value and its unit are joined with no separator, and the second view of
                // each pair shows the _avg getter's value.
                todayAmt.setText(bean.getSalesamt()+bean.getAmountunit());
                sevenAmt.setText(bean.getSalesamt_avg()+bean.getAmountunit());
                todayPrice.setText(bean.getUnitprice()+bean.getPriceunit());
                sevenPrice.setText(bean.getUnitprice_avg()+bean.getPriceunit());
                // Counts get the 个 suffix appended directly.
                todayStore.setText(bean.getPds()+"个");
                sevenStore.setText(bean.getPds_avg()+"个");
                todayNewStore.setText(bean.getNewstore()+"个");
                sevenNewStore.setText(bean.getNewstore_avg()+"个");
                if(from.equals("sale")){
                    // setOnClickListener replaces any listener from an earlier bind of this
                    // recycled holder, and the final bean keeps this row's data for the click.
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(mCtx.get(), CtmPerformanceActivity.class);
                            intent.putExtra("salesmansysno",bean.getSalesmansysno());
                            mCtx.get().startActivity(intent);
                        }
                    });
                }
                else{
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When org2id equals orgid, a toast says there is no next level;
                            // otherwise both ids go out in a DptItemClickEvent. org2id must not be
                            // null, since equals is called on it.
                            if(bean.getOrg2id().equals(bean.getOrgid())){
                                Toast.makeText(mCtx.get(),"没有下一层了",Toast.LENGTH_SHORT).show();
                            }
                            else {
                                DptItemClickEvent event=new DptItemClickEvent(true);
                                event.setOrg2id(bean.getOrg2id());
                                event.setOrgid(bean.getOrgid());
                                EventBus.getDefault().post(event);
                            }
                        }
                    });

                }
            }
        }


    }



}
