/*
 * Renders each SalePriceBean of a shared list as one row showing sale price details and apply
 * status. The adapter keeps the caller's list reference, so getItemCount and onBindViewHolder read
 * its current contents, and the caller must call a notify method after changing it.
 * onCreateViewHolder inflates the row layout into a SalePriceApplyHolder, whose views ButterKnife
 * fills at construction. onBindViewHolder casts the holder back and lets it copy one bean into its
 * views.
 */
package com.bravoro.erp.workspace.sale.price;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.SalePriceBean;

import java.util.List;

/**
 * 销售价格申请列表
 */

public class SalePriceApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The same object as the activity's dataList; the adapter only reads it.
     */
    private List<SalePriceBean> listData;

    public SalePriceApplyAdapter(Context context, List<SalePriceBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the inflated row unattached, because RecyclerView adds it to the
        // parent itself; the parent still supplies the layout parameters.
        return new SalePriceApplyHolder(
                LayoutInflater.from(context).inflate(R.layout.sale_price_apply_item, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder creates only SalePriceApplyHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SalePriceApplyHolder) holder).bind(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SalePriceApplyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sale_price_apply_item)
        RelativeLayout item;
        @Bind(R.id.sale_price_apply_item_station)
        TextView station;
        @Bind(R.id.sale_price_apply_item_status)
        TextView status;
        @Bind(R.id.sale_price_apply_item_name)
        TextView name;
        @Bind(R.id.sale_price_apply_item_sales)
        TextView sales;
        @Bind(R.id.sale_price_apply_item_buy_price)
        TextView buyPrice;
        @Bind(R.id.sale_price_apply_item_stock)
        TextView stock;
        @Bind(R.id.sale_price_apply_item_yesterday_price)
        TextView yesterdayPrice;
        @Bind(R.id.sale_price_apply_item_buying)
        TextView buying;
        @Bind(R.id.sale_price_apply_item_current_price)
        TextView currentPrice;
        @Bind(R.id.sale_price_apply_item_attention_rl)
        RelativeLayout attentionRl;
        @Bind(R.id.sale_price_apply_item_attention)
        TextView attention;
        @Bind(R.id.sale_price_apply_item_bottom_img)
        ImageView statusImg;
        @Bind(R.id.sale_price_apply_item_bottom_status)
        TextView bottomStatus;
        @Bind(R.id.sale_price_apply_item_bottom_edit)
        EditText priceEdit;
        @Bind(R.id.sale_price_apply_item_bottom_rate)
        TextView rate;

        public SalePriceApplyHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every @Bind field once per holder, so bind can
            // reuse those fields each time the row is recycled.
            ButterKnife.bind(this, itemView);
        }

        public void bind(SalePriceBean bean) {
            // A null bean changes nothing, so the row keeps whatever the holder showed before.
            if (bean != null) {
                station.setText(bean.getWebsiteName());
                // Only IsOnlineShow 0 shows 下架; every other value shows 上架.
                status.setText(bean.getIsOnlineShow() == 0 ? "下架" : "上架");
                name.setText(bean.getProductName());
                sales.setText(bean.getBISaleData());
                // Prices are joined to the show unit, so a cost of 12 with unit U reads 12/U. The
                // current price also appends getCurrentPricePre in brackets, giving 15/U(x).
                buyPrice.setText(bean.getPurUnitCost() + "/" + bean.getShowUnit());
                stock.setText(bean.getInvBoxQty() + bean.getShowUnit());
                yesterdayPrice.setText(bean.getYesterdayPrice() + "/" + bean.getShowUnit());
                buying.setText(bean.getUnStockBoxQty() + bean.getShowUnit());
                currentPrice.setText(bean.getCurrentPrice() + "/" + bean.getShowUnit() + "(" + bean.getCurrentPricePre() + ")");
                attention.setText(bean.getMemoInside());
                // Apply status -2 or -1 hides the status image and text. Status 1, 3 and 2 show
                // them with the wait, reject and pass images and the bean's status name. Any other
                // value leaves both views as the previous bind set them.
                if (bean.getApplyStatus() == -2 || bean.getApplyStatus() == -1) {
                    statusImg.setVisibility(View.GONE);
                    bottomStatus.setVisibility(View.GONE);
                } else {
                    if (bean.getApplyStatus() == 1) {
                        statusImg.setVisibility(View.VISIBLE);
                        bottomStatus.setVisibility(View.VISIBLE);
                        statusImg.setImageResource(R.mipmap.wait_audit);
                        bottomStatus.setText(bean.getApplyStatusName());
                    } else if (bean.getApplyStatus() == 3) {
                        statusImg.setVisibility(View.VISIBLE);
                        bottomStatus.setVisibility(View.VISIBLE);
                        statusImg.setImageResource(R.mipmap.reject);
                        bottomStatus.setText(bean.getApplyStatusName());
                    } else if (bean.getApplyStatus() == 2) {
                        statusImg.setVisibility(View.VISIBLE);
                        bottomStatus.setVisibility(View.VISIBLE);
                        statusImg.setImageResource(R.mipmap.pass_audit);
                        bottomStatus.setText(bean.getApplyStatusName());
                    }
                }
                // The rate text is set for every non-null bean, outside the status branches.
                rate.setText("(" + bean.getApplicationPricePre() + ")");
            }
        }
    }
}
