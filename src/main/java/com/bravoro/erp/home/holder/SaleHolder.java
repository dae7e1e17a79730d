/*
 * Binds the salesperson performance card on the home page into a RecyclerView row, and posts a
 * HomeFragClickEvent of type "2" on the default EventBus when it is tapped. The constructor looks
 * up the views once and sets the title. bind copies the name, amount, store, unit price and
 * new-guest count from the bean's detail object. bind then realigns the two labels on every call,
 * since a recycled row still holds the rules from its last bind. The click listener is set again
 * on every bind that receives a non-null bean.
 */
package com.bravoro.erp.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Class Name: SaleHolder
 * Description: 销售业绩消息
 */
public class SaleHolder extends RecyclerView.ViewHolder {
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

    /**
     * Labels beside the store and new-guest values. Their layout params are cast to
     * RelativeLayout.LayoutParams in bind, so the layout must place them inside a RelativeLayout.
     */
    private TextView store_tv;
    private TextView newGuest_tv;

    public SaleHolder(View itemView) {
        super(itemView);
        saleNameTv = itemView.findViewById(R.id.home_sale_name);
        item = itemView.findViewById(R.id.home_sale_item);
        saleNameTv = itemView.findViewById(R.id.home_sale_name);
        saleAmountTv = itemView.findViewById(R.id.home_sale_amount);
        storeTv = itemView.findViewById(R.id.home_sale_store);
        unitPrice = itemView.findViewById(R.id.home_unit_price);
        newGuest = itemView.findViewById(R.id.home_new_store);
        itemTitle = itemView.findViewById(R.id.home_item_title);
        store_tv = itemView.findViewById(R.id.home_sale_store_tv);
        newGuest_tv = itemView.findViewById(R.id.home_new_store_tv);
        // Unlike the department card, this one keeps the name view visible and leaves the icon as
        // the layout defines it.
        itemTitle.setText("销售员业绩");
    }

    /**
     * A null bean leaves the row untouched. A null detail object skips the text and alignment
     * updates, so the old values stay, but the click listener is still attached.
     */
    public void bind(HomePageBean homePageBean) {
        if (homePageBean != null) {
            HomePageDetailBean detailBean = homePageBean.getDetails();
            if (detailBean != null) {
                saleNameTv.setText(detailBean.getSaleName());
                saleAmountTv.setText(detailBean.getAmount());
                storeTv.setText(detailBean.getStore());
                unitPrice.setText(detailBean.getUnitPrice());
                // The comparison below uses the lengths just written to the views. For example, a
                // store of 3 characters and a new-guest count of 5 characters takes the else
                // branch, which aligns the store label to the new-guest label.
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
                    event.setType("2");
                    // The holder keeps no reference to any receiver; it depends on subscribers
                    // registered on the default bus.
                    EventBus.getDefault().post(event);
                }
            });
        }
    }
}
