/*
 * Shows a list of product entries in a RecyclerView, one item_product row each, with id, name and
 * model text. The adapter keeps the list it was constructed with and changes it in place through
 * clear and setItems, so the caller's list object changes too. Row clicks go to the
 * OnProductClickListener, which receives the bound entry.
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
import com.bravoro.erp.workspace.purchasing.product.info.OnProductClickListener;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {


    private Context context;

    /**
     * Read at bind time: rows bound before a listener is set get no click handler until they are
     * bound again.
     */
    private OnProductClickListener onProductClickListener;

    public void setOnProductClickListener(OnProductClickListener onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    private List<ProductListResponse.DataBean.ProcsBean> procsBeanList;

    public ProductAdapter(Context context, List<ProductListResponse.DataBean.ProcsBean> procsBeanList) {
        this.context = context;
        this.procsBeanList = procsBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous click listener below captures this row's entry object
        // rather than a position.
        final ProductListResponse.DataBean.ProcsBean procsBean = procsBeanList.get(position);
        holder.tvProductId.setText(procsBean.getProductId());
        holder.tvProductName.setText(procsBean.getProductName());
        holder.tvProductModel.setText(procsBean.getProductMode());
        if(onProductClickListener!=null){
            holder.llProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onProductClickListener.selectProduct(procsBean);
                        }
                    });
        }
    }

    /**
     * Empties the shared list and redraws all rows, after which getItemCount returns 0.
     */
    public void clear() {
        procsBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place rather than swapping the reference, so the list object given
     * to the constructor is kept.
     */
    public void setItems(List<ProductListResponse.DataBean.ProcsBean> list) {
        procsBeanList.clear();
        procsBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return procsBeanList.size();
    }

    /**
     * The fields are package-private so that the binder class in the same package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_product)
        LinearLayout llProduct;
        @Bind(R.id.tv_product_id)
        TextView tvProductId;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_model)
        TextView tvProductModel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
