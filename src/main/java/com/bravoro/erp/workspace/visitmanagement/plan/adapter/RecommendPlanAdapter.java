/*
 * Shows recommended visit plans in a RecyclerView and lets the user check rows to choose plans.
 * setItem, appendItems and clear change the row list. onBindViewHolder fills each row via setData
 * and always connects its checkbox to selectedMap. Each checkbox toggle notifies the listener
 * through chosePlan and rebinds that row. Selection is kept as row positions, which selectAll,
 * getSelectCount, checkSelected and getSelectSysNo read as indexes into visitManageList.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.workspace.visitmanagement.plan.model.ItemVisitPlan;
import com.bravoro.erp.workspace.visitmanagement.plan.model.enums.VisitSource;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 推荐计划
 */
public class RecommendPlanAdapter extends RecyclerView.Adapter<RecommendPlanAdapter.ViewHolder> {

    /**
     * Backing rows; list index equals adapter position.
     */
    private List<ItemVisitPlan> visitManageList;
    /**
     * Positions of checked rows mapped to true; only whether a key exists is ever tested.
     */
    private HashMap<Integer,Boolean> selectedMap;
    private Context context;
    private OnVisitClickListener onVisitClickListener;
    public RecommendPlanAdapter(Context context) {
        this.context=context;
        visitManageList =new ArrayList<>();
        selectedMap=new HashMap<>();
    }

    public void setOnVisitClickListener(OnVisitClickListener visitClickListener){
        onVisitClickListener=visitClickListener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(context).inflate(R.layout.item_recommend_plan,parent,false);
        return new ViewHolder(v);
    }

    /**
     * Invoked again for every recycled holder, so the click handlers below are recreated each time
     * with the current position and item.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ItemVisitPlan item= visitManageList.get(position);
        setData(holder, item);
        // Only the row-body tap depends on the listener; the checkbox state and toggle below are
        // set up on every bind.
        if(onVisitClickListener!=null){
            holder.itemStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVisitClickListener.onVisitClick(position,item);
                }
            });
        }

        // Sets the checked state explicitly for every row, so a reused CheckBox never carries over
        // another row's state.
        if(selectedMap.containsKey(position)){
            holder.cbPlanItem.setChecked(true);
        }else{
            holder.cbPlanItem.setChecked(false);
        }
        // Toggles this position in selectedMap, then calls chosePlan when a listener exists.
        // notifyItemChanged then rebinds the row so the checkbox is drawn again from selectedMap.
        holder.cbPlanItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedMap.containsKey(position)){
                    selectedMap.remove(position);
                }else{
                    selectedMap.put(position,true);
                }
                if(onVisitClickListener!=null){
                    onVisitClickListener.chosePlan();
                }
                notifyItemChanged(position);
            }
        });
    }

    /**
     * 设置店铺数据
     */
    private void setData(ViewHolder holder, ItemVisitPlan item) {
        LayoutUtils.setText(holder.tvStoreName, item.getName());//店铺
        LayoutUtils.setText(holder.tvContact, item.getContact());//联系人
        LayoutUtils.setText(holder.tvTel, item.getPhone());//电话
        LayoutUtils.setText(holder.tvSource, VisitSource.getSourceFromId(item.getSource()).getName());//来源
        LayoutUtils.setText(holder.tvLastVisitTime, item.getLastVisitTime());
        LayoutUtils.setText(holder.tvVisitCycle, item.getVisitCycle());
        // A leading slash is added, so a real visit number of 3 is shown as "/3".
        LayoutUtils.setText(holder.tvVisitCycle1,"/"+item.getVisitNum());
        LayoutUtils.setText(holder.tvVisitCycle2,"/"+item.getRealVisitNum());
        LayoutUtils.setText(holder.tvAddress, item.getAddress());
        // -1 means no location and shows 未定位. Values above 1000 are divided by 1000 and shown with
        // one decimal plus km, so 3000 becomes "3.0km". Everything else is rounded to whole units
        // plus m, so 800 becomes "800m".
        if (item.getDistance() == -1) {
            LayoutUtils.setText(holder.tvDistance, "未定位");//距离
        } else if (item.getDistance() > 1000) {
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            LayoutUtils.setText(holder.tvDistance, df.format(item.getDistance() / 1000) + "km");

        } else {
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            LayoutUtils.setText(holder.tvDistance, df.format(item.getDistance()) + "m");
        }
        holder.sdvVisitImage.setImageURI(Uri.parse(item.getImgPath()));
    }

    @Override
    public int getItemCount() {
        return visitManageList.size();
    }

    /**
     * 清空 拜访数据
     */
    public void clear(){
        // Emptying both together keeps selection keys from outliving the rows they index.
        visitManageList.clear();
        selectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置拜访计划 数据
     */
    public void setItem(List<ItemVisitPlan> storeManages) {
        // Replaces the rows and drops the whole selection. clear() has already notified once, and
        // the later notify displays the added rows.
        clear();
        visitManageList.addAll(storeManages);
        notifyDataSetChanged();
    }
    /**
     * 拜访计划添加数据
     */
    public void appendItems(List<ItemVisitPlan> storeManages) {
        // New rows start at the old size; for example, 8 existing rows plus 4 new are reported as
        // positions 8 to 11. Checked positions stay valid.
        int position= visitManageList.size();
        visitManageList.addAll(storeManages);
        notifyItemRangeInserted(position,storeManages.size());
    }
    /**
     * Returns the resulting state. When none or only some rows are checked, positions 0 to size-1
     * are all put into the map and true is returned. When every row is already checked, the map is
     * emptied and false is returned. For example, 3 rows with 1 checked become 3 checked and true.
     */
    public boolean selectAll(){
        boolean isChange=true;
        if(checkSelected()){
            for(int i=0;i< visitManageList.size();i++){
                selectedMap.put(i,true);
            }
            notifyDataSetChanged();
        }else{
            if(getSelectCount()== visitManageList.size()){
                selectedMap.clear();
                notifyDataSetChanged();
                isChange=false;
            }else{
                for(int i=0;i< visitManageList.size();i++){
                    selectedMap.put(i,true);
                }
                notifyDataSetChanged();
            }
        }
        return isChange;
    }

    /**
     * Builds a string of getSysNo() values, each followed by a comma, such as "x,y,". The order is
     * HashMap iteration order, not the order of checking.
     */
    public String getSelectSysNo(){
        StringBuffer sb=new StringBuffer();
        for(Integer integer:selectedMap.keySet()){
            sb.append(visitManageList.get(integer).getSysNo()+",");
        }
        return sb.toString();
    }
    public int getSelectCount(){
        return selectedMap.keySet().size();
    }
    /**
     * True means nothing is checked.
     */
    public boolean checkSelected(){
        return selectedMap.isEmpty();
    }
    /**
     * onVisitClick gets the bound position and item when a row body is tapped. chosePlan is called
     * after every checkbox toggle.
     */
    public interface OnVisitClickListener {
        void onVisitClick(int position, ItemVisitPlan item);

        void chosePlan();
    }
    class ViewHolder extends RecyclerView.ViewHolder{


        @Bind(R.id.sdv_visit_image)
        SimpleDraweeView sdvVisitImage;
        @Bind(R.id.tv_store_name)
        TextView tvStoreName;
        @Bind(R.id.tv_visit_cycle)
        TextView tvVisitCycle;
        @Bind(R.id.tv_visit_cycle1)
        TextView tvVisitCycle1;
        @Bind(R.id.tv_visit_cycle2)
        TextView tvVisitCycle2;
        @Bind(R.id.tv_contact)
        TextView tvContact;
        @Bind(R.id.tv_tel)
        TextView tvTel;
        @Bind(R.id.tv_source)
        TextView tvSource;
        @Bind(R.id.tv_last_visit_time)
        TextView tvLastVisitTime;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.item_store)
        RelativeLayout itemStore;
        @Bind(R.id.cb_plan_item)
        CheckBox cbPlanItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
