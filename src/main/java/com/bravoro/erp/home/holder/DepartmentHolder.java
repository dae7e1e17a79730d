/*
 * Binds the department performance card on the home page into a RecyclerView row, and turns a tap
 * on it into an EventBus message. The constructor looks up every child view once, sets the
 * department icon, hides the salesperson name and sets the card title. bind then fills the figures
 * from the bean's detail object. It re-runs the label alignment on every call, because a recycled
 * row keeps whatever layout rules the previous bind left on it. The click listener is attached on
 * every bind with a non-null bean, and it posts a HomeFragClickEvent of type "3" on the default
 * bus.
 */
package com.bravoro.erp.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.HomeFragClickEvent;
import com.bravoro.erp.entity.HomePageBean;
import com.bravoro.erp.entity.HomePageDetailBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Package Name: com.bravoro.erp.home.holder
 * Class Name: DepartmentHolder
 * Description: 部门业绩消息
 */
public class DepartmentHolder extends RecyclerView.ViewHolder {

    /**
     * Root container of the card; bind attaches the click listener here.
     */
    private LinearLayout item;
    //销售员
    private TextView saleNameTv;
    //金额
    private TextView saleAmountTv;
    //门店
    private TextView storeTv;
    //单价
    private TextView unitPrice;
    //新客数量
    private TextView newGuest;
    private TextView itemTitle;

    private ImageView itemImg;
    /**
     * Labels beside the store and new-guest values. bind rewrites their ALIGN_LEFT rules, so their
     * layout params must be RelativeLayout.LayoutParams, or the casts there throw
     * ClassCastException.
     */
    private TextView store_tv;
    private TextView newGuest_tv;

    public DepartmentHolder(View itemView) {
        super(itemView);
        item = itemView.findViewById(R.id.home_sale_item);
        saleNameTv = itemView.findViewById(R.id.home_sale_name);
        saleAmountTv = itemView.findViewById(R.id.home_sale_amount);
        storeTv = itemView.findViewById(R.id.home_sale_store);
        unitPrice = itemView.findViewById(R.id.home_unit_price);
        newGuest = itemView.findViewById(R.id.home_new_store);
        itemTitle = itemView.findViewById(R.id.home_item_title);
        itemImg = itemView.findViewById(R.id.home_sale_img);
        store_tv = itemView.findViewById(R.id.home_sale_store_tv);
        newGuest_tv = itemView.findViewById(R.id.home_new_store_tv);

        itemImg.setImageResource(R.mipmap.department);
        // bind still writes the name text, but this card type keeps it hidden.
        saleNameTv.setVisibility(View.GONE);
        itemTitle.setText("部门业绩");
    }

    /**
     * A null bean leaves the row untouched. A null detail object skips every text update, so the
     * views keep the values from an earlier bind, but the click listener is still attached.
     */
    public void bind(HomePageBean homePageBean) {
        if (homePageBean != null) {
            HomePageDetailBean detailBean = homePageBean.getDetails();
            if (detailBean != null) {
                saleNameTv.setText(detailBean.getSaleName());
                saleAmountTv.setText(detailBean.getAmount());
                storeTv.setText(detailBean.getStore());
                unitPrice.setText(detailBean.getUnitPrice());
                // The alignment check below reads the lengths back from the views, so both values
                // must be set first. For example, a store text of 6 characters and a new-guest
                // text of 2 takes the first branch: the new-guest label then aligns to the store
                // label.
                newGuest.setText(detailBean.getNewGuest());
                // Align both labels on the left edge of the longer value; clear the opposite rule from a previous bind
                if (storeTv.getText().toString().length() >= newGuest.getText().toString().length()) {
                    ((RelativeLayout.LayoutParams) store_tv.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT, 0);
                    ((RelativeLayout.LayoutParams) newGuest_tv.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT, R.id.home_sale_store_tv);
                } else {
                    ((RelativeLayout.LayoutParams) newGuest_tv.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT, 0);
                    ((RelativeLayout.LayoutParams) store_tv.getLayoutParams()).addRule(RelativeLayout.ALIGN_LEFT, R.id.home_new_store_tv);
                }
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeFragClickEvent event = new HomeFragClickEvent();
                    event.setType("3");
                    // The holder keeps no reference to any receiver; only subscribers registered
                    // on the default bus see the event.
                    EventBus.getDefault().post(event);
                }
            });
        }
    }
}
