/*
 * Shows C1 entries as a single-select list: each row shows a name, and the selected row is drawn
 * disabled, on a selected background and without its divider. Selection lives in each bean's
 * selected flag, and lastChecked holds the index of the flagged one. A click moves the flag from
 * lastChecked to the clicked row, redraws every row and reports the bean to the listener with
 * ProductListActivity.TYPE_C1. setItems mutates the list that was passed to the constructor.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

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
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.workspace.purchasing.product.info.OnProductClickListener;
import com.bravoro.erp.workspace.purchasing.product.info.ProductListActivity;

import java.util.List;

public class ProductC1Adapter extends RecyclerView.Adapter<ProductC1Adapter.ViewHolder> {


    /**
     * Starts at 0, treating item 0 as the selected one until setItems finds another.
     */
    private int lastChecked = 0;
    private Context context;
    private OnProductClickListener onProductClickListener;

    public ProductC1Adapter(Context context, List<ProductListResponse.DataBean.C1ListBean> c1ListBeanList) {
        this.context = context;
        this.c1ListBeanList = c1ListBeanList;
    }

    public void setOnProductClickListener(OnProductClickListener onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    private List<ProductListResponse.DataBean.C1ListBean> c1ListBeanList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_c1, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        final ProductListResponse.DataBean.C1ListBean c1ListBean = c1ListBeanList.get(position);
        holder.tvC1Name.setText(c1ListBean.getC1Name());
        // A disabled view gets no click callbacks from Android, so the handler below runs only for
        // unselected rows.
        if (c1ListBean.isSelected()) {
            holder.viewLine.setVisibility(View.INVISIBLE);
            holder.tvC1Name.setEnabled(false);
            holder.llProductC1.setEnabled(false);
            holder.llProductC1.setBackgroundColor(ResourcesUtils.getColor(R.color.product_c1_selected));
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tvC1Name.setEnabled(true);
            holder.llProductC1.setEnabled(true);
            holder.llProductC1.setBackgroundColor(ResourcesUtils.getColor(R.color.product_c1_unselected));

        }
        // Order matters: the old index is cleared before lastChecked is overwritten. Example: row
        // 0 is selected and lastChecked is 0; a tap on row 2 sets row 2 true and row 0 false,
        // redraws all rows, and makes lastChecked 2.
        holder.llProductC1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                c1ListBean.setSelected(true);
                c1ListBeanList.get(lastChecked).setSelected(false);
                notifyDataSetChanged();
                lastChecked = position;
                // The TYPE_C1 tag lets a listener shared with the C2 list tell which list the pick
                // came from.
                onProductClickListener.selectProductC1(c1ListBean,ProductListActivity.TYPE_C1);
            }
        });


    }

    /**
     * lastChecked is moved to the selected item of the new list, or to 0 when none is selected.
     */
    public void setItems(List<ProductListResponse.DataBean.C1ListBean> list) {
        c1ListBeanList.clear();
        c1ListBeanList.addAll(list);
        lastChecked = 0;
        // Takes the first selected item; any later flagged items keep their flag but are not
        // tracked.
        for (int i = 0; i < c1ListBeanList.size(); i++) {
            if (c1ListBeanList.get(i).isSelected()) {
                lastChecked = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return c1ListBeanList.size();
    }

    /**
     * The fields are package-private so that the binder class in the same package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_product_c1)
        LinearLayout llProductC1;
        @Bind(R.id.iv_product_c1_icon)
        ImageView ivC1Icon;
        @Bind(R.id.tv_product_c1_name)
        TextView tvC1Name;
        @Bind(R.id.view_line)
        View viewLine;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
