/*
 * Shows C2 entries as a single-select list of names, with the selected row drawn disabled. It
 * follows the same scheme as ProductC1Adapter: a selected flag on each bean, lastChecked indexing
 * the flagged one, and a click that moves the flag, redraws all rows and reports the bean with
 * ProductListActivity.TYPE_C2. clear and setItems change the constructor's list in place.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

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
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.workspace.purchasing.product.info.OnProductClickListener;
import com.bravoro.erp.workspace.purchasing.product.info.ProductListActivity;

import java.util.List;

public class ProductC2Adapter extends RecyclerView.Adapter<ProductC2Adapter.ViewHolder> {

    /**
     * Index of the row whose flag the next click clears; only clicks and setItems change it.
     */
    private int lastChecked = 0;

    private OnProductClickListener onProductClickListener;
    private Context context;

    public ProductC2Adapter(Context context, List<ProductListResponse.DataBean.C2ListBean> c2ListBeanList) {
        this.context = context;
        this.c2ListBeanList = c2ListBeanList;
    }

    public void setOnProductClickListener(OnProductClickListener onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    private List<ProductListResponse.DataBean.C2ListBean> c2ListBeanList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_c2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProductListResponse.DataBean.C2ListBean c2ListBean = c2ListBeanList.get(position);
        holder.tvC2Name.setText(c2ListBean.getC2Name());

        // A disabled row gets no click callbacks from Android, so only unselected rows reach the
        // handler.
        if (c2ListBean.isSelected()) {
            holder.tvC2Name.setEnabled(false);
            holder.llProductC2.setEnabled(false);
        } else {
            holder.tvC2Name.setEnabled(true);
            holder.llProductC2.setEnabled(true);
        }
        holder.llProductC2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag moves before lastChecked is updated, so the previous row is the one
                // cleared: with lastChecked 0 and a tap on row 3, row 3 becomes true, row 0 false,
                // and then lastChecked becomes 3.
                c2ListBean.setSelected(true);
                c2ListBeanList.get(lastChecked).setSelected(false);
                notifyDataSetChanged();
                lastChecked = position;
                onProductClickListener.selectProductC2(c2ListBean, ProductListActivity.TYPE_C2);
                // Logs every item's selected flag under tag CCC after the move.
                for (ProductListResponse.DataBean.C2ListBean c2ListBean1 : c2ListBeanList) {
                    Logger.d("CCC", "" + c2ListBean1.isSelected());
                }
            }
        });

    }

    /**
     * Empties the shared list; lastChecked is left as it was.
     */
    public void clear() {
        c2ListBeanList.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<ProductListResponse.DataBean.C2ListBean> list) {
        // lastChecked returns to 0 without scanning the new items, so the first click afterwards
        // clears item 0's flag whatever the list marks as selected.
        lastChecked = 0;
        c2ListBeanList.clear();
        c2ListBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return c2ListBeanList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_c2_name)
        TextView tvC2Name;

        @Bind(R.id.ll_product_c2)
        LinearLayout llProductC2;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
